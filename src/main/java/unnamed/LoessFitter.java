package unnamed;

import java.util.Arrays;

/**
 * Local regression (LOESS) smoother: for each point, a straight line is fitted by weighted least
 * squares to the neighbouring points within the bandwidth (a fraction of all points, tricube
 * weights), optionally followed by robustness iterations that lower the weight of outliers.
 */
public class LoessFitter {

    public static final double DEFAULT_ACCURACY = 1e-12;

    private final double bandwidth;

    private final int robustnessIters;

    private final double accuracy;

    public LoessFitter(double bandwidth, int robustnessIters) {
        this(bandwidth, robustnessIters, DEFAULT_ACCURACY);
    }

    /**
     * @param bandwidth fraction of the points taken into each local fit, in [0, 1]
     * @param robustnessIters number of robustness iterations, 0 or more
     * @param accuracy below this the median residual ends the iterations and a spread of x
     * counts as none
     */
    public LoessFitter(double bandwidth, int robustnessIters, double accuracy) {
        if (bandwidth < 0 || bandwidth > 1) {
            throw new IllegalArgumentException(String.valueOf(bandwidth));
        }
        if (robustnessIters < 0) {
            throw new IllegalArgumentException(String.valueOf(robustnessIters));
        }
        this.bandwidth = bandwidth;
        this.robustnessIters = robustnessIters;
        this.accuracy = accuracy;
    }

    /**
     * Smooths the values {@code yval} given at the strictly increasing abscissas {@code xval}.
     *
     * @return the smoothed values, one for each point
     */
    public final double[] smooth(double[] xval, double[] yval) {
        if (xval.length != yval.length) {
            throw new IllegalArgumentException(xval.length + " != " + yval.length);
        }
        final int n = xval.length;
        if (n == 0) {
            throw new IllegalArgumentException(String.valueOf(n));
        }
        // Every value must be finite and the abscissas strictly increasing; equal neighbours are
        // refused.
        for (int i = 0; i < n; i++) {
            if (Double.isNaN(xval[i]) || Double.isInfinite(xval[i])) {
                throw new IllegalArgumentException(String.valueOf(xval[i]));
            }
            if (Double.isNaN(yval[i]) || Double.isInfinite(yval[i])) {
                throw new IllegalArgumentException(String.valueOf(yval[i]));
            }
            if (i > 0 && xval[i] <= xval[i - 1]) {
                throw new IllegalArgumentException(xval[i] + " <= " + xval[i - 1]);
            }
        }
        // One or two points come back unsmoothed, before the bandwidth check, so any bandwidth
        // works for them.
        if (n == 1) {
            return new double[] {yval[0]};
        }
        if (n == 2) {
            return new double[] {yval[0], yval[1]};
        }

        // Truncates, e.g. 0.3 × 10 points gives 3; a window of fewer than 2 points is refused.
        final int bandwidthInPoints = (int) (bandwidth * n);
        if (bandwidthInPoints < 2) {
            throw new IllegalArgumentException(bandwidthInPoints + " < " + 2);
        }

        final double[] res = new double[n];
        final double[] residuals = new double[n];
        final double[] robustnessWeights = new double[n];
        Arrays.fill(robustnessWeights, 1);

        for (int iter = 0; iter <= robustnessIters; ++iter) {
            // Each robustness pass starts again with the window over the first bandwidthInPoints
            // points.
            final int[] interval = {0, bandwidthInPoints - 1};
            for (int i = 0; i < n; ++i) {
                final double x = xval[i];
                // Point 0 keeps the initial window.
                if (i > 0) {
                    updateInterval(xval, i, interval);
                }
                final int ileft = interval[0];
                final int iright = interval[1];

                // the farther edge of the interval sets the distance scale
                final int edge = (xval[i] - xval[ileft] > xval[iright] - xval[i]) ? ileft : iright;
                // Inverse of the distance to the farther edge, so that edge scales to 1 and gets
                // weight zero under tricube.
                final double denom = Math.abs(1.0 / (xval[edge] - x));

                double sumWeights = 0;
                double sumX = 0;
                double sumXSquared = 0;
                double sumY = 0;
                double sumXY = 0;
                for (int k = ileft; k <= iright; ++k) {
                    final double xk = xval[k];
                    final double yk = yval[k];
                    // Distances are non-negative because the abscissas increase.
                    final double dist = (k < i) ? x - xk : xk - x;
                    // Tricube weight by scaled distance, lowered by the robustness weight from the
                    // previous pass.
                    final double w = tricube(dist * denom) * robustnessWeights[k];
                    final double xkw = xk * w;
                    sumWeights += w;
                    sumX += xkw;
                    sumXSquared += xk * xkw;
                    sumY += yk * w;
                    sumXY += yk * xkw;
                }

                final double meanX = sumX / sumWeights;
                final double meanY = sumY / sumWeights;
                final double meanXY = sumXY / sumWeights;
                final double meanXSquared = sumXSquared / sumWeights;

                final double beta;
                // When the weighted spread of x is below accuracy, the fit is flat at the weighted
                // mean of y.
                if (Math.sqrt(Math.abs(meanXSquared - meanX * meanX)) < accuracy) {
                    beta = 0;
                } else {
                    beta = (meanXY - meanX * meanY) / (meanXSquared - meanX * meanX);
                }
                final double alpha = meanY - beta * meanX;

                res[i] = beta * x + alpha;
                residuals[i] = Math.abs(yval[i] - res[i]);
            }

            // The last pass skips the weight update, so robustnessIters = 0 fits exactly once.
            if (iter == robustnessIters) {
                break;
            }

            // bisquare weights from the residuals, scaled by six median residuals
            final double[] sortedResiduals = residuals.clone();
            Arrays.sort(sortedResiduals);
            // n / 2 takes the upper middle for even n, e.g. index 2 of 4.
            final double medianResidual = sortedResiduals[n / 2];
            // A near-zero median means the fit already matches; the weights below divide by it.
            if (Math.abs(medianResidual) < accuracy) {
                break;
            }
            for (int i = 0; i < n; ++i) {
                final double arg = residuals[i] / (6 * medianResidual);
                // Residuals of six medians or more get weight zero.
                if (arg >= 1) {
                    robustnessWeights[i] = 0;
                } else {
                    final double w = 1 - arg * arg;
                    robustnessWeights[i] = w * w;
                }
            }
        }

        return res;
    }

    /** Moves the interval one point right when the next point is nearer to point i than its left end. */
    private static void updateInterval(double[] xval, int i, int[] interval) {
        final int left = interval[0];
        final int right = interval[1];
        // Slides at most one step per point, only while the next point right is closer than the
        // left end; the window width stays fixed.
        if (right + 1 < xval.length && xval[right + 1] - xval[i] < xval[i] - xval[left]) {
            interval[0] = left + 1;
            interval[1] = right + 1;
        }
    }

    private static double tricube(double x) {
        final double absX = Math.abs(x);
        // The weight is zero outside (-1, 1); e.g. x = 0.5 gives (1 - 0.125)^3 ≈ 0.67.
        if (absX >= 1.0) {
            return 0.0;
        }
        final double tmp = 1 - absX * absX * absX;
        return tmp * tmp * tmp;
    }
}
