package unnamed;

/**
 * Comparisons of doubles up to a tolerance, given in ulps (units in the last place) or as an absolute bound.
 */
public class Constants3 {

    /** The largest relative rounding error of a double: 2^-53. */
    public static final double EPSILON = 0x1.0p-53;

    /** The smallest normal double, whose reciprocal does not overflow: 2^-1022. */
    public static final double SAFE_MIN = 0x1.0p-1022;

    /**
     * The raw bits of -0.0 and +0.0, from which ulps are counted on each side of zero.
     */
    private static final long NEGATIVE_ZERO_BITS = Double.doubleToRawLongBits(-0.0);

    private static final long POSITIVE_ZERO_BITS = Double.doubleToRawLongBits(0.0);

    private static final long SIGN_MASK = 0x8000000000000000L;

    private Constants3() {
    }

    /** Whether x and y are equal or neighbours (at most one ulp apart); NaN equals nothing. */
    public static boolean equals(double x, double y) {
        return equals(x, y, 1);
    }

    public static boolean approxEquals(double x, double y) {
        return equals(x, y, 1);
    }

    public static boolean isEqual(double x, double y) {
        return equals(x, y, 1);
    }

    /** Whether at most maxUlps representable doubles lie between x and y; NaN equals nothing. */
    public static boolean equals(double x, double y, int maxUlps) {
        final long xInt = Double.doubleToRawLongBits(x);
        final long yInt = Double.doubleToRawLongBits(y);
        final boolean isEqual;
        // Same sign: the raw bit patterns are ordered like the values, so their difference counts
        // the doubles between them. E.g. 1.0 and Math.nextUp(1.0) differ by 1.
        if (((xInt ^ yInt) & SIGN_MASK) == 0L) {
            isEqual = Math.abs(xInt - yInt) <= maxUlps;
        } else {
            final long deltaPlus;
            final long deltaMinus;
            // Opposite signs: the negative value has the smaller raw bits. The ulps from each
            // value to its own zero are added, so +0.0 and -0.0 are 0 apart.
            if (xInt < yInt) {
                deltaPlus = yInt - POSITIVE_ZERO_BITS;
                deltaMinus = xInt - NEGATIVE_ZERO_BITS;
            } else {
                deltaPlus = xInt - POSITIVE_ZERO_BITS;
                deltaMinus = yInt - NEGATIVE_ZERO_BITS;
            }
            // Tested as deltaMinus <= maxUlps - deltaPlus so that adding the two distances cannot
            // overflow.
            isEqual = deltaPlus <= maxUlps && deltaMinus <= (maxUlps - deltaPlus);
        }
        // NaN bit patterns can lie within maxUlps of each other or of infinity, so NaN is excluded
        // at the end.
        return isEqual && !Double.isNaN(x) && !Double.isNaN(y);
    }

    public static boolean equalsUlps(double x, double y, int maxUlps) {
        return equals(x, y, maxUlps);
    }

    /** Whether x and y are neighbours or at most eps apart. */
    public static boolean equals(double x, double y, double eps) {
        // Equal or neighbouring values pass even when eps is 0 or negative.
        return equals(x, y, 1) || Math.abs(y - x) <= eps;
    }

    public static boolean equalsWithin(double x, double y, double eps) {
        return equals(x, y, eps);
    }

    /** 0 when x and y are equal within eps, else -1 or 1 as x is below or above y. */
    public static int compare(double x, double y, double eps) {
        // A NaN operand never compares equal, and x < y is then false, so the result is 1.
        if (equals(x, y, eps)) {
            return 0;
        }
        return x < y ? -1 : 1;
    }

    public static int sign(double x, double y, double eps) {
        return compare(x, y, eps);
    }
}
