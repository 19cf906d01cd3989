/*
 * Static helpers computing a sample mean and a variance divided by n - 1, plus the mean and
 * variance of paired differences a[i] - b[i]. Each variance uses two passes and subtracts the
 * squared sum of deviations to cut rounding error. The paired methods require equal, non-empty
 * arrays, and the variance needs at least two pairs.
 */
package unnamed;

/**
 * Statistics of arrays of values: mean, bias-corrected variance, and the mean and variance of the
 * differences of paired samples.
 */
public final class SampleStatistics {

    private SampleStatistics() {
    }

    public static double mean(double[] values) {
        if (values.length == 0) {
            return Double.NaN;
        }
        double sum = 0;
        for (double v : values) {
            sum += v;
        }
        // The second pass adds the mean of the deviations, which cancels rounding error left by
        // the first division.
        final double xbar = sum / values.length;
        double correction = 0;
        for (double v : values) {
            correction += v - xbar;
        }
        return xbar + correction / values.length;
    }

    /** Bias-corrected variance (divided by n - 1); 0 for a single value. */
    public static double variance(double[] values) {
        final int n = values.length;
        if (n == 0) {
            return Double.NaN;
        }
        if (n == 1) {
            return 0.0;
        }
        // With values 1, 2 and 3, the mean is 2, accum is 2 and accum2 is 0, so the variance is 2
        // / 2 = 1.
        final double m = mean(values);
        double accum = 0;
        double accum2 = 0;
        for (double v : values) {
            final double dev = v - m;
            accum += dev * dev;
            accum2 += dev;
        }
        // accum2 would be zero in exact arithmetic; subtracting its square over n removes rounding
        // error.
        return (accum - (accum2 * accum2 / n)) / (n - 1.0);
    }

    /** Mean of the paired differences a[i] - b[i]. */
    public static double meanDifference(double[] a, double[] b) throws DimensionException, EmptyMatrixException {
        final int n = checkPaired(a, b);
        double sum = 0;
        for (int i = 0; i < n; i++) {
            sum += a[i] - b[i];
        }
        return sum / n;
    }

    /** Bias-corrected variance of the paired differences a[i] - b[i], given their mean. */
    public static double varianceDifference(double[] a, double[] b, double meanDifference)
            throws DimensionException, EmptyMatrixException {
        final int n = checkPaired(a, b);
        // Dividing by n - 1 needs at least two pairs.
        if (n < 2) {
            throw new NumberIsTooSmallException(n, 2, true);
        }
        double sum1 = 0;
        double sum2 = 0;
        for (int i = 0; i < n; i++) {
            final double diff = a[i] - b[i];
            sum1 += (diff - meanDifference) * (diff - meanDifference);
            sum2 += diff - meanDifference;
        }
        // The same corrected two-pass formula as variance, applied to the differences around the
        // given mean.
        return (sum1 - (sum2 * sum2 / n)) / (n - 1);
    }

    /**
     * Returns the common length, throwing for unequal lengths or empty arrays.
     */
    private static int checkPaired(double[] a, double[] b) {
        if (a.length != b.length) {
            throw new DimensionException(a.length, b.length);
        }
        if (a.length < 1) {
            throw new EmptyMatrixException();
        }
        return a.length;
    }
}
