package unnamed;

/**
 * A count that goes up one at a time to a maximal count; incrementing past the maximum fails.
 * Each "with" method hands back a new counter; increment counts on this one.
 */
public class Counter2 {
    private final int maximalCount;
    private int count;

    private Counter2(int count, int maximalCount) {
        this.count = count;
        this.maximalCount = maximalCount;
    }

    public static Counter2 create() {
        // Starts at 0 with no practical maximum until withMaximalCount is used.
        return new Counter2(0, Integer.MAX_VALUE);
    }

    public Counter2 withMaximalCount(int max) {
        return new Counter2(count, max);
    }

    public Counter2 withCount(int start) {
        return new Counter2(start, maximalCount);
    }

    public int getCount() {
        return count;
    }

    public int getLimit() {
        return maximalCount;
    }

    public void increment() throws ConvergenceException {
        // The test comes before the increment. With maximum 3, three calls pass, the fourth
        // throws, and count stays at 3.
        if (count >= maximalCount) {
            throw new ConvergenceException(maximalCount);
        }
        count++;
    }
}
