/* ConvergenceChecker: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   It also counts evaluations (or iterations) up to a maximum, and fails once the count would go past it. */
package unnamed;

public class ConvergenceChecker {

    private int maximalCount;

    private int count;

    public static String decode(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }

    public ConvergenceChecker() {
        // Maximum 0: the first check throws unless setMaxEvaluations is called first.
        this(0);
    }

    public ConvergenceChecker(int maximalCount) {
        this.maximalCount = maximalCount;
    }

    /** A checker that starts from the count and maximum of the given counter. */
    public static ConvergenceChecker of(Counter2 counter) {
        // The count is copied too, so counting carries on from where the counter stood.
        ConvergenceChecker checker = new ConvergenceChecker(counter.getLimit());
        checker.count = counter.getCount();
        return checker;
    }

    public void setMaxEvaluations(int max) {
        this.maximalCount = max;
    }

    public int capacity() {
        return maximalCount;
    }

    public int size() {
        return count;
    }

    public void reset() {
        count = 0;
    }

    /** Counts one more; throws when the maximum is passed. */
    public void checkEvaluations() throws ConvergenceException {
        // The increment comes before the test. With maximum 3 the fourth call throws, and count is
        // left at 4.
        if (++count > maximalCount) {
            throw new ConvergenceException(maximalCount);
        }
    }
}
