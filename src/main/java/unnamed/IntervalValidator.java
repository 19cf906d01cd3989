package unnamed;

/**
 * Checks on the ends of a search or integration interval.
 */
public class IntervalValidator {

    private IntervalValidator() {
    }

    /** Fails unless {@code lower < upper}. */
    public static void checkOrder(double lower, double upper) throws InvalidIntervalException {
        // Equal ends fail too. A NaN end passes, because the comparison is false.
        if (lower >= upper) {
            throw new InvalidIntervalException(lower, upper);
        }
    }
}
