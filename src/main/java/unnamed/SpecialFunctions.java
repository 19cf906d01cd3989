package unnamed;

/**
 * The error function, its complement, its inverse and differences of it.
 */
public final class SpecialFunctions {

    /** Beyond this |x| erf(x) is +-1 in double precision. */
    private static final double X_CRIT = 0.4769362762044697;

    private SpecialFunctions() {
    }

    public static double erf(double x) {
        // Beyond 40 the result is taken as exactly plus or minus one, and the gamma series is
        // skipped.
        if (MathUtil.abs(x) > 40) {
            return x > 0 ? 1 : -1;
        }
        // erf(x) = P(1/2, x^2) for x >= 0. Because erf is odd, negative x gets the result negated.
        final double ret = GammaFunctions.regularizedGammaP(0.5, x * x, 1.0e-15, 10000);
        return x < 0 ? -ret : ret;
    }

    public static double erfc(double x) {
        if (MathUtil.abs(x) > 40) {
            // erfc tends to 0 for large positive x and to 2 for large negative x.
            return x > 0 ? 0 : 2;
        }
        final double ret = GammaFunctions.regularizedGammaQ(0.5, x * x, 1.0e-15, 10000);
        // erfc(-x) = 2 - erfc(x) covers negative x.
        return x < 0 ? 2 - ret : ret;
    }

    /** erf(x2) - erf(x1), through erfc where that keeps more digits. */
    public static double erfDifference(double x1, double x2) {
        if (x1 > x2) {
            // The arguments are swapped so that x1 <= x2 below. Only the sign of the result
            // changes.
            return -erfDifference(x2, x1);
        }
        if (x1 < -X_CRIT) {
            // When both points lie far in the lower tail, the difference of the complements keeps
            // the small values from cancelling.
            if (x2 < 0) {
                return erfc(-x2) - erfc(-x1);
            }
            return erf(x2) - erf(x1);
        }
        // When both points lie in the upper tail, erfc subtracts small numbers instead of values
        // near one.
        if (x2 > X_CRIT && x1 > 0) {
            return erfc(x1) - erfc(x2);
        }
        return erf(x2) - erf(x1);
    }

    /** The y with erf(y) = x, by Newton steps from a closed-form estimate. */
    public static double erfInv(double x) {
        // Values outside [-1, 1] and NaN have no inverse.
        if (Double.isNaN(x) || x < -1 || x > 1) {
            return Double.NaN;
        }
        if (x == 1) {
            return Double.POSITIVE_INFINITY;
        }
        if (x == -1) {
            return Double.NEGATIVE_INFINITY;
        }
        if (x == 0) {
            return 0;
        }
        // A closed-form estimate with this constant starts the Newton steps near the root.
        final double a = 0.147;
        final double ln = MathUtil.log(1 - x * x);
        final double t = 2 / (Math.PI * a) + ln / 2;
        double y = Math.copySign(MathUtil.sqrt(MathUtil.sqrt(t * t - ln / a) - t), x);
        final double twoOverSqrtPi = 2 / MathUtil.sqrt(Math.PI);
        for (int i = 0; i < 50; i++) {
            // Near the tails the residual is formed from erfc, so its small size is not lost to
            // rounding near one.
            final double f = MathUtil.abs(x) > 0.5 ? (x > 0 ? (1 - x) - erfc(y) : erfc(-y) - (1 + x)) : erf(y) - x;
            // The Newton step divides by the derivative of erf, 2/sqrt(pi) * exp(-y^2).
            final double d = f / (twoOverSqrtPi * MathUtil.exp(-y * y));
            // erf(y) - x  =  (1 - x) - erfc(y)  for the upper tail, -(1 + x) + erfc(-y) for the lower
            y -= d;
            // Stops once the step is at most 1e-15 of y, and after 50 steps at most.
            if (MathUtil.abs(d) <= 1e-15 * MathUtil.abs(y)) {
                break;
            }
        }
        return y;
    }
}
