package unnamed;

/**
 * The base of the polynomial root finders that hand the search to a {@link RootFinder}: its accuracies and
 * evaluation count, and the test that a value lies strictly inside an interval.
 */
public abstract class SolverSettings extends AbstractRootFinder {

    protected SolverSettings(double relativeAccuracy, double absoluteAccuracy, double functionValueAccuracy) {
        super(relativeAccuracy, absoluteAccuracy, functionValueAccuracy);
    }

    /** Whether start &lt; mid &lt; end. */
    public boolean isWithinBounds(double start, double mid, double end) {
        // Strict on both sides, so mid equal to either end gives false, and so does any NaN.
        return start < mid && mid < end;
    }
}
