package unnamed;

/**
 * The median of the numbers of the arguments; no number at all gives the number error.
 */
public final class MedianFunction extends StrategyBase {

    protected double evaluate(double[] values) {
        // A clone is passed, so whatever median does to the array leaves the caller's array
        // untouched.
        return Statistics.median(values.clone());
    }
}
