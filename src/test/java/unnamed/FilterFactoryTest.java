package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class FilterFactoryTest {

    /** Model y_i = a * x_i + b on x = 0, 1, 2; its Jacobian rows are (x_i, 1). */
    private static Source line(MatrixType weight) {
        final double[] x = { 0, 1, 2 };
        Backing value = p -> new double[] { p[0] * x[0] + p[1], p[0] * x[1] + p[1], p[0] * x[2] + p[1] };
        Evaluator2 jacobian = p -> new double[][] { { x[0], 1 }, { x[1], 1 }, { x[2], 1 } };
        return FilterFactory.buildFromArrays(value, jacobian, new double[] { 1, 3, 4 }, new double[] { 0, 0 },
                weight, (i, previous, current) -> false, 100, 100);
    }

    @Test
    void weightedEvaluationUsesTheSquareRootOfTheWeight() {
        double[][] w = { { 2, 1, 0 }, { 1, 2, 0 }, { 0, 0, 9 } };
        Source problem = line(new Matrix(w));
        QueryResult eval = problem.find(new RealVector(new double[] { 1, 1 }));
        // model values 1, 2, 3 against observations 1, 3, 4: residuals 0, 1, 1
        double[] r = { 0, 1, 1 };
        double[] wr = eval.getResiduals().toArray();
        double rWr = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                rWr += r[i] * w[i][j] * r[j];
            }
        }
        assertEquals(rWr, wr[0] * wr[0] + wr[1] * wr[1] + wr[2] * wr[2], 1e-9);
        assertEquals(3 * 1, eval.getJacobian().getEntry(2, 1), 1e-9);
        assertArrayEquals(new double[] { 1, 1 }, eval.getPoint().toArray(), 0);
    }

    @Test
    void diagonalWeightTakesRootsOfItsEntries() {
        IdentityMatrix weight = new IdentityMatrix(new double[] { 4, 9, 16 });
        QueryResult eval = line(weight).find(new RealVector(new double[] { 1, 1 }));
        assertArrayEquals(new double[] { 0, 3, 4 }, eval.getResiduals().toArray(), 1e-12);
    }

    @Test
    void countedProblemStopsAtItsLimit() {
        ConvergenceChecker counter = new ConvergenceChecker(1);
        Source counted = FilterFactory.wrapWithMapping(line(new IdentityMatrix(3)), counter);
        counted.find(new RealVector(new double[] { 0, 0 }));
        assertThrows(ConvergenceException.class, () -> counted.find(new RealVector(new double[] { 0, 0 })));
    }
}
