package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class LuDecompositionTest {

    @Test
    void solvesAPivotedSystemAndInverts() {
        // the zero in the corner forces a row exchange
        Matrix a = new Matrix(new double[][] { { 0, 2, 1 }, { 1, 1, 1 }, { 2, 1, 3 } });
        LuDecomposition lu = new LuDecomposition(a);
        Decomposition solver = lu.getSolver();
        QueryKey x = solver.solve(new RealVector(new double[] { 7, 6, 13 }));
        assertArrayEquals(new double[] { 1, 2, 3 }, x.toArray(), 1e-12);
        assertEquals(-3, lu.getDeterminant(), 1e-12);
        MatrixType product = a.multiply(solver.getInverse());
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                assertEquals(i == j ? 1 : 0, product.getEntry(i, j), 1e-12);
            }
        }
    }

    @Test
    void singularMatrixIsRefused() {
        Decomposition solver = new LuDecomposition(new Matrix(new double[][] { { 1, 2 }, { 2, 4 } })).getSolver();
        assertFalse(solver.isNonSingular());
        assertThrows(SingularMatrixException.class, () -> solver.solve(new RealVector(new double[] { 1, 2 })));
    }
}
