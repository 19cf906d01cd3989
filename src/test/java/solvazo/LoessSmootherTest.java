package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The long-term filter smooths the keyframe values with LOESS. */
class LoessSmootherTest {

    @Test
    void noisyTrendIsSmoothedTowardsTheTrend() {
        int n = 20;
        int[] frames = new int[n];
        double[] values = new double[n];
        for (int i = 0; i < n; i++) {
            frames[i] = i;
            // Trend 0.3 + 0.01 × i with alternating ±0.04 noise, e.g. frame 2 is 0.36 and frame 3
            // is 0.29.
            values[i] = 0.3 + 0.01 * i + ((i % 2 == 0) ? 0.04 : -0.04);
        }

        double[] smoothed = LoessSmoother.loessSmooth(n, frames, values, 0.5);

        // Interior frames only, each within 0.015 of the trend, which is under half the noise
        // amplitude.
        for (int i = 2; i < n - 2; i++) {
            assertEquals(0.3 + 0.01 * i, smoothed[i], 0.015);
        }
    }
}
