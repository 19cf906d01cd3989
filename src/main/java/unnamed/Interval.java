package unnamed;

/**
 * A closed interval [low, high] of the real line.
 */
public class Interval {

    private final double low;

    private final double high;

    /**
     * The ends aren't checked; a reversed pair gives a negative size.
     */
    public Interval(double low, double high) {
        this.low = low;
        this.high = high;
    }

    public double getLow() {
        return low;
    }

    public double getHigh() {
        return high;
    }

    /** @return the length of the interval */
    public double getSize() {
        return high - low;
    }

    /** @return the middle of the interval */
    public double getMidPoint() {
        // For [2, 6] this gives 4.
        return 0.5 * (low + high);
    }
}
