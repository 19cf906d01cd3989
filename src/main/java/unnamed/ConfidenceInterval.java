/*
 * Holds a confidence interval, checking when it is built that its bounds and level form a valid
 * interval.
 */
package unnamed;

/**
 * A confidence interval: its bounds and its confidence level.
 */
public class ConfidenceInterval {

    private final double lowerBound;
    private final double upperBound;
    private final double confidenceLevel;

    public ConfidenceInterval(double lowerBound, double upperBound, double confidenceLevel) {
        // Equal bounds are rejected too, so the interval must have a positive width.
        if (lowerBound >= upperBound) {
            throw new BoundedRange(ErrorMessages.LOWER_BOUND_ABOVE_UPPER_BOUND, lowerBound, upperBound, false);
        }
        // Both ends are excluded: 0.95 passes, while 0 or 1 throws.
        if (confidenceLevel <= 0 || confidenceLevel >= 1) {
            throw new IndexOutOfRangeException(confidenceLevel, 0, 1);
        }
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.confidenceLevel = confidenceLevel;
    }
}
