package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class SplineSurfaceInterpolatorTest {

    private static final double[] X = { 0, 1, 2, 3 };
    private static final double[] Y = { 0, 1, 2, 4 };

    private static double[][] plane() {
        double[][] f = new double[X.length][Y.length];
        for (int i = 0; i < X.length; i++) {
            for (int j = 0; j < Y.length; j++) {
                f[i][j] = 1 + 2 * X[i] + 3 * Y[j];
            }
        }
        return f;
    }

    @Test
    void smoothedSurfaceReproducesPlaneBetweenGridPoints() {
        BicubicSurface s = new SplineSurfaceInterpolator(1).interpolate(X, Y, plane());
        assertEquals(1 + 2 * 1.5 + 3 * 2.5, s.apply(1.5, 2.5), 1e-9);
        assertEquals(2.0, s.derivativeX(0.3, 3.7), 1e-9);
        assertEquals(3.0, s.derivativeY(2.9, 0.2), 1e-9);
    }

    @Test
    void rejectsRaggedGridAndPointsOutsideIt() {
        double[][] ragged = plane();
        ragged[2] = new double[] { 1, 2 };
        assertThrows(DimensionMismatchException.class, () -> new SplineSurfaceInterpolator().interpolate(X, Y, ragged));
        BicubicSurface s = new SplineFactory().interpolate(X, Y, plane());
        assertThrows(IndexOutOfRangeException.class, () -> s.apply(3.5, 1));
    }
}
