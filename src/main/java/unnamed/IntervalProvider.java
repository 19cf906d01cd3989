package unnamed;

/**
 * Computes a confidence interval for a binomial proportion.
 */
public interface IntervalProvider {

    /**
     * @param trials number of trials
     * @param positive number of successes
     * @param level confidence level, in (0, 1)
     */
    ConfidenceInterval createInterval(int trials, int positive, double level);
}
