/*
 * Checks LoessFitter, built from a bandwidth fraction and a count of robustness iterations,
 * through smooth(x, y). One test shows that robustness passes pull a lone outlier back to the
 * trend. The other shows that a bandwidth above 1 is refused when the fitter is built, and one
 * that covers fewer than two points is refused when smooth runs.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LoessFitterTest {

    private static double[] indices(int n) {
        double[] x = new double[n];
        for (int i = 0; i < n; i++)
            x[i] = i;
        return x;
    }

    @Test
    void robustnessIterationsDampAnOutlier() {
        double[] x = indices(16);
        double[] y = new double[16];
        for (int i = 0; i < 16; i++)
            y[i] = 0.1 * i + ((i % 2 == 0) ? 0.02 : -0.02);
        // The trend puts frame 8 at 0.8 plus the 0.02 wiggle, so 2.5 lies far off it.
        y[8] = 2.5;

        double[] plain = new LoessFitter(0.6, 0).smooth(x, y);
        double[] robust = new LoessFitter(0.6, 4).smooth(x, y);

        // With no robustness pass, the outlier drags the fit at 8 more than 0.3 away from 0.8.
        assertTrue(Math.abs(plain[8] - 0.8) > 0.3);
        assertEquals(0.8, robust[8], 0.02);
        assertEquals(0.7, robust[7], 0.02);
    }

    @Test
    void bandwidthOfFewerThanTwoPointsIsRejected() {
        // 0.1 of 10 points is a window of 1 point. The constructor accepts the fraction, and
        // smooth refuses it.
        assertThrows(IllegalArgumentException.class, () -> new LoessFitter(0.1, 0).smooth(indices(10), new double[10]));
        assertThrows(IllegalArgumentException.class, () -> new LoessFitter(1.5, 0));
        // 0.5 of 3 points is 1.5 points, under two.
        assertThrows(IllegalArgumentException.class,
                () -> new LoessFitter(0.5, 0).smooth(new double[] {0, 2, 1}, new double[3]));
    }
}
