package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FieldLuDecompositionTest {

    private static GenericMatrix<ScalarValue> matrix(double[][] values) {
        GenericMatrix<ScalarValue> m = new DenseGenericMatrix<ScalarValue>(
                new ScalarValue(0).getField(), values.length, values[0].length);
        for (int i = 0; i < values.length; i++)
            for (int j = 0; j < values[i].length; j++)
                m.setEntry(i, j, new ScalarValue(values[i][j]));
        return m;
    }

    @Test
    void solvesAndInverts() {
        GenericMatrix<ScalarValue> a = matrix(new double[][] {{2, 1, 1}, {4, 5, 2}, {2, 4, 5}});
        FieldLuDecomposition<ScalarValue> lu = new FieldLuDecomposition<ScalarValue>(a);
        assertEquals(2 * (25 - 8) - (20 - 4) + (16 - 10), lu.getDeterminant().getValue(), 1e-12);

        GenericMatrix<ScalarValue> x = (GenericMatrix<ScalarValue>) lu.getSolver()
                .combineWith(matrix(new double[][] {{4}, {11}, {11}}));
        for (int i = 0; i < 3; i++)
            assertEquals(1.0, x.getEntry(i, 0).getValue(), 1e-12);

        GenericMatrix<ScalarValue> inverse = (GenericMatrix<ScalarValue>) lu.getSolver().getResult();
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 3; j++) {
                double sum = 0;
                for (int k = 0; k < 3; k++)
                    sum += a.getEntry(i, k).getValue() * inverse.getEntry(k, j).getValue();
                assertEquals(i == j ? 1.0 : 0.0, sum, 1e-12);
            }
    }

    @Test
    void lowerTimesUpperGivesTheMatrix() {
        GenericMatrix<ScalarValue> a = matrix(new double[][] {{3, 2}, {6, 7}});
        FieldLuDecomposition<ScalarValue> lu = new FieldLuDecomposition<ScalarValue>(a);
        GenericMatrix<ScalarValue> l = lu.getLowerMatrix();
        GenericMatrix<ScalarValue> u = lu.getUpperMatrix();
        int[] p = lu.getPivotOrder();
        for (int i = 0; i < 2; i++)
            for (int j = 0; j < 2; j++) {
                double sum = 0;
                for (int k = 0; k < 2; k++)
                    sum += l.getEntry(i, k).getValue() * u.getEntry(k, j).getValue();
                assertEquals(a.getEntry(p[i], j).getValue(), sum, 1e-12);
            }
    }
}
