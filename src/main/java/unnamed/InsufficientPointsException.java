package unnamed;

/**
 * Too few sample points for the interpolation.
 */
public class InsufficientPointsException extends LocalizedArgumentException {
    private static final long serialVersionUID = 1L;

    public InsufficientPointsException() {
        // Always uses the fixed insufficient-data message; the point counts are not kept.
        super(ErrorMessages.INSUFFICIENT_DATA);
    }
}
