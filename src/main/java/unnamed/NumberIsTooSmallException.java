package unnamed;

/**
 * Raised when a number is below the smallest value allowed.
 */
public class NumberIsTooSmallException extends InvalidNumberException {

    private static final long serialVersionUID = -6100997100383932834L;

    private final Number min;
    private final boolean boundIsAllowed;

    public NumberIsTooSmallException(LocalizedName pattern, Number wrong, Number min, boolean boundIsAllowed) {
        super(pattern, wrong, min);
        this.min = min;
        this.boundIsAllowed = boundIsAllowed;
    }

    public NumberIsTooSmallException(Number wrong, Number min, boolean boundIsAllowed) {
        this(ErrorMessages.NUMBER_TOO_SMALL, wrong, min, boundIsAllowed);
    }
}
