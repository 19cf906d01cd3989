package unnamed;

/**
 * A number that must be strictly positive is not (the same check as {@link InvalidDimensionException}).
 */
public class OutOfRangeException extends InvalidDimensionException {

    private static final long serialVersionUID = -7824848630829852238L;

    public OutOfRangeException(Number value) {
        // Hands the offending value to the base class unchanged.
        super(value);
    }

    public OutOfRangeException(LocalizedName pattern, Number value) {
        // The same, with the caller's own message pattern.
        super(pattern, value);
    }
}
