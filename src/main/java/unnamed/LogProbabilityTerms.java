package unnamed;

/**
 * Saddle point terms for the log of Poisson and binomial probabilities (Loader, "Fast and accurate
 * computation of binomial probabilities"): the Stirling error and the deviance part.
 */
public final class LogProbabilityTerms {

    private static final double HALF_LOG_2_PI = 0.5 * MathUtil.log(2.0 * Math.PI);

    private LogProbabilityTerms() {
    }

    /** Stirling error: log(z!) - ((z + 0.5) log z - z + 0.5 log(2 pi)). */
    public static double logFactorial(double z) {
        // Below 15 the exact log-gamma difference is used; from 15 up, the asymptotic series in
        // 1/z.
        if (z < 15.0) {
            // Zero and negative z give 0 instead of taking the log of a non-positive value.
            if (z <= 0.0) {
                return 0.0;
            }
            return GammaFunctions.logGamma(z + 1.0) - (z + 0.5) * MathUtil.log(z) + z - HALF_LOG_2_PI;
        }
        final double z2 = z * z;
        // The series 1/(12z) - 1/(360z^3) + 1/(1260z^5) - 1/(1680z^7) + 1/(1188z^9), in Horner
        // form in 1/z^2.
        return (0.083333333333333333333 - (0.00277777777777777777778 - (0.00079365079365079365079365
                - (0.000595238095238095238095238 - 0.0008417508417508417508417508 / z2) / z2) / z2) / z2) / z;
    }

    /** Deviance part: x log(x / mu) + mu - x. */
    public static double logPowerTerm(double x, double mu) {
        // When x and mu are within 10% of their sum, the closed form loses digits to cancellation,
        // so a series in v = (x - mu) / (x + mu) is summed.
        if (MathUtil.abs(x - mu) < 0.1 * (x + mu)) {
            final double d = x - mu;
            double v = d / (x + mu);
            double s1 = v * d;
            double s = Double.NaN;
            double ej = 2.0 * x * v;
            v *= v;
            int j = 1;
            // Adds terms until one no longer changes the sum; s starts as NaN so the first test
            // always passes.
            while (s1 != s) {
                s = s1;
                ej *= v;
                s1 = s + ej / ((j * 2) + 1);
                ++j;
            }
            return s1;
        }
        // At x = 0 the term x log(x / mu) is taken as its limit 0, leaving mu.
        return x == 0 ? mu : x * MathUtil.log(x / mu) + mu - x;
    }
}
