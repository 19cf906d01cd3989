package unnamed;

/**
 * Checks on the sample arrays handed to an interpolator.
 */
public class ArrayChecks {

    private ArrayChecks() {
    }

    /**
     * Checks that x and y have the same length, of at least two points; with {@code abort}, also that the
     * abscissas are strictly increasing.
     *
     * @return whether the abscissas are strictly increasing
     */
    public static boolean checkPoints(double[] x, double[] y, boolean abort)
        throws DimensionMismatchException, InvalidRangeException, InvalidSampleException {
        if (x.length != y.length) {
            throw new DimensionMismatchException(x.length, y.length);
        }
        // Fewer than two points give INSUFFICIENT_DATA; this is checked after the lengths match.
        if (x.length < 2) {
            throw new InvalidRangeException(ErrorMessages.INSUFFICIENT_DATA, x.length, 2, true);
        }
        for (int i = 1; i < x.length; i++) {
            // Negated so that a NaN abscissa also fails; equal neighbours such as 1, 1 fail too.
            if (!(x[i] > x[i - 1])) {
                if (abort) {
                    throw new InvalidSampleException(i, x[i], x[i - 1]);
                }
                return false;
            }
        }
        return true;
    }
}
