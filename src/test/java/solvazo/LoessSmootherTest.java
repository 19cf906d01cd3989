/*
 * Tests LoessSmoother.loessSmooth. A zigzag around a rising line must come back close to the line.
 * For keyframes two frames apart, the result must match LoessFitter's own smoothing at a bandwidth
 * scaled by the frames per keyframe.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import unnamed.LoessFitter;

/** The long-term filter smooths the keyframe values with LOESS. */
class LoessSmootherTest {

    @Test
    void noisyTrendIsSmoothedTowardsTheTrend() {
        int n = 20;
        int[] frames = new int[n];
        double[] values = new double[n];
        for (int i = 0; i < n; i++) {
            frames[i] = i;
            // The noise alternates ±0.04 around the line: for example i = 4 gives 0.38 and i = 5
            // gives 0.31.
            values[i] = 0.3 + 0.01 * i + ((i % 2 == 0) ? 0.04 : -0.04);
        }

        double[] smoothed = LoessSmoother.loessSmooth(n, frames, values, 0.5);

        // The two points at each end are not checked; the middle ones must lie within 0.015 of the
        // line.
        for (int i = 2; i < n - 2; i++) {
            assertEquals(0.3 + 0.01 * i, smoothed[i], 0.015);
        }
    }

    @Test
    void theBandwidthGrowsWithTheFramesPerKeyframe() throws Exception {
        int[] keyframes = new int[10];
        double[] values = new double[10];
        double[] positions = new double[10];
        for (int i = 0; i < 10; i++) {
            keyframes[i] = 2 * i;
            positions[i] = i;
            values[i] = 0.3 + ((i % 3 == 0) ? 0.05 : -0.02) + 0.01 * i * i;
        }

        // The values are cloned, so the LoessFitter call below sees the same inputs even if
        // loessSmooth changes its array.
        double[] smoothed = LoessSmoother.loessSmooth(19, keyframes, values.clone(), 0.5);

        // 19 frames over 10 keyframes: 1.9 frames a keyframe, so the bandwidth is 0.95
        double[] expected = new LoessFitter(0.95, 0, 0.00000000000000000001).smooth(positions, values);
        for (int i = 0; i < 10; i++) {
            assertEquals(expected[i], smoothed[i], 1e-9);
        }
    }
}
