package unnamed;

/**
 * Counts iterations from a start up to a maximal count; counting past the maximum runs the callback, which by
 * default fails. Each "with" method and {@link #reset} hand back a new counter; {@link #start} counts on this one.
 */
public class IterationCounter {

    private static final CountLimitCallback FAIL = new CountLimitCallback() {
        public void trigger(int maximalCount) throws ConvergenceException {
            throw new ConvergenceException(maximalCount);
        }
    };

    private final int start;

    private final int maximalCount;

    private final CountLimitCallback callback;

    private int count;

    private IterationCounter(int start, int maximalCount, CountLimitCallback callback) {
        this.start = start;
        this.maximalCount = maximalCount;
        this.callback = callback;
        this.count = start;
    }

    public static IterationCounter create() {
        // The maximum is 0, so the first start call already runs the callback until withCount sets
        // a limit.
        return new IterationCounter(0, 0, FAIL);
    }

    /** A counter with the given maximal count. */
    public IterationCounter withCount(int max) {
        // The new counter begins again at start, not at this counter's count.
        return new IterationCounter(start, max, callback);
    }

    /** A counter that runs the given callback when counting past its maximum. */
    public IterationCounter withStrategy(CountLimitCallback cb) {
        return new IterationCounter(start, maximalCount, cb);
    }

    /** A counter starting over from the given count. */
    public IterationCounter reset(int value) {
        // Also becomes the start that later with calls copy.
        return new IterationCounter(value, maximalCount, callback);
    }

    /** The current count. */
    public int getFirst() {
        return count;
    }

    /** The maximal count. */
    public int getSecond() {
        return maximalCount;
    }

    /** Counts one more; past the maximum, runs the callback instead. */
    public void start() throws ConvergenceException {
        // With maximum 3, calls one to three pass and the fourth triggers. A callback that returns
        // lets the count go past the maximum.
        if (count + 1 > maximalCount) {
            callback.trigger(maximalCount);
        }
        ++count;
    }
}
