package unnamed;

/**
 * The lower end of an interval is not below its upper end.
 */
public class InvalidIntervalException extends BoundedRange {
    private static final long serialVersionUID = 1L;

    public InvalidIntervalException(Number lower, Number upper) {
        // Reports both ends; equal ends count as out of order.
        super(ErrorMessages.ENDPOINTS_NOT_ORDERED, lower, upper, false);
    }
}
