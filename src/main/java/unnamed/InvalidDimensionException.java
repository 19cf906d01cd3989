package unnamed;

/**
 * A number that must be strictly positive is not.
 */
public class InvalidDimensionException extends InvalidRangeException {

    private static final long serialVersionUID = -7824848630829852237L;

    public InvalidDimensionException(Number value) {
        // Bound 0 with false: zero itself is also out of range.
        super(value, 0, false);
    }

    public InvalidDimensionException(LocalizedName pattern, Number value) {
        super(pattern, value, 0, false);
    }
}
