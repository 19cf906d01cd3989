package unnamed;

/**
 * A range of doubles from min to max.
 */
public class Range {

    public double min;

    public double max;

    /**
     * Kept as given: min and max are not put in order or checked.
     */
    public Range(double min, double max) {
        this.min = min;
        this.max = max;
    }
}
