/*
 * Computes the log of the beta function from log gamma values, and the regularized incomplete beta
 * function through a continued fraction.
 */
package unnamed;

/**
 * The beta function: its logarithm and the regularized incomplete beta function.
 */
public final class BetaFunctions {

    private static final double DEFAULT_EPSILON = 1e-14;

    private BetaFunctions() {
    }

    public static double logBeta(double a, double b) {
        // NaN or non-positive arguments give NaN rather than throwing.
        if (Double.isNaN(a) || Double.isNaN(b) || a <= 0.0 || b <= 0.0) {
            return Double.NaN;
        }
        return GammaFunctions.logGamma(a) + GammaFunctions.logGamma(b) - GammaFunctions.logGamma(a + b);
    }

    /** I_x(a, b). */
    public static double regularizedBeta(double x, final double a, final double b) {
        if (Double.isNaN(x) || Double.isNaN(a) || Double.isNaN(b) || x < 0 || x > 1 || a <= 0 || b <= 0) {
            return Double.NaN;
        }
        // Past this point the complement is used: for a=2, b=3, x=0.6, 0.6 exceeds 3/7 and 0.4 is
        // at most 4/7, so the result is 1 - I_0.4(3, 2), and that call does not recurse again
        // because 0.4 is below 4/7.
        if (x > (a + 1) / (2 + b + a) && 1 - x <= (b + 1) / (2 + b + a)) {
            return 1 - regularizedBeta(1 - x, b, a);
        }
        final ContinuedFraction fraction = new ContinuedFraction() {
            @Override
            public double evaluate(int n, double x) {
                // Even terms use m = n/2 and odd terms m = (n-1)/2; evaluateOffset makes every
                // other coefficient 1.
                if (n % 2 == 0) {
                    final double m = n / 2.0;
                    return (m * (b - m) * x) / ((a + (2 * m) - 1) * (a + (2 * m)));
                }
                final double m = (n - 1.0) / 2.0;
                return -((a + m) * (a + b + m) * x) / ((a + (2 * m)) * (a + (2 * m) + 1.0));
            }

            @Override
            public double evaluateOffset(int n, double x) {
                return 1.0;
            }
        };
        // The prefactor x^a (1-x)^b / (a B(a,b)) is built in log space, then divided by the
        // continued fraction evaluated at x.
        return MathUtil.exp((a * MathUtil.log(x)) + (b * MathUtil.log1p(-x)) - MathUtil.log(a) - logBeta(a, b))
                / fraction.evaluate(x, DEFAULT_EPSILON, Integer.MAX_VALUE);
    }
}
