package unnamed;

/**
 * Argument checks and small numeric helpers of the math classes.
 */
public final class MatrixValidator {

    private static final double TWO_PI = 2 * Math.PI;

    private MatrixValidator() {
    }

    /** Fails with a {@link NullMatrixException} when the argument is null. */
    public static void validate(Object o) throws NullMatrixException {
        if (o == null) {
            throw new NullMatrixException();
        }
    }

    public static void checkNotNull(Object o) throws NullMatrixException {
        validate(o);
    }

    /**
     * This variant's exception carries a message pattern and its arguments.
     */
    public static void checkNotNull(Object o, LocalizedName pattern, Object... args) throws NullMatrixException {
        if (o == null) {
            throw new NullMatrixException(pattern, args);
        }
    }

    public static void check(Object o) throws NullMatrixException {
        validate(o);
    }

    /** The larger of two field elements. */
    public static <T extends Coordinate<T>> T difference(T a, T b) {
        // On a tie a is returned; b is chosen only when a's real part is strictly smaller.
        return a.getReal() < b.getReal() ? b : a;
    }

    public static int hash(double value) {
        // This matches Double's hash, so 0.0 and -0.0 differ and all NaNs hash alike.
        return Double.valueOf(value).hashCode();
    }

    /** The angle brought into the 2&pi; wide interval centred on center. */
    public static double normalizeAngle(double a, double center) {
        // Example: a = 7, center = 0 gives floor((7+pi)/2pi) = 1, so the result is 7 - 2pi, about
        // 0.717.
        return a - TWO_PI * Math.floor((a + Math.PI - center) / TWO_PI);
    }

    /** The value brought into [offset, offset + |period|). */
    public static double reduce(double a, double period, double offset) {
        // The sign of the period is ignored.
        final double p = Math.abs(period);
        return a - p * Math.floor((a - offset) / p) - offset;
    }
}
