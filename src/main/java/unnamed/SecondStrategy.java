/*
 * One call turns a success count, a trial count and a confidence level into lower and upper bounds
 * around a shrunk proportion.
 */
package unnamed;

/**
 * Wilson score interval for a binomial proportion.
 */
public class SecondStrategy implements IntervalProvider {

    public ConfidenceInterval createInterval(int trials, int positive, double level) {
        Strategies.checkArgs(trials, positive, level);
        final double alpha = (1.0 - level) / 2;
        final double z = new NormalDistribution().inverseCumulativeProbability(1 - alpha);
        final double zSquared = z * z;
        final double p = (double) positive / trials;
        final double factor = 1.0 / (1 + zSquared / trials);
        final double centre = factor * (p + zSquared / (2 * trials));
        // Example: 5 of 10 at level 0.95 gives z≈1.96, factor≈0.7225, centre≈0.500, margin≈0.263,
        // so roughly [0.237, 0.763].
        final double margin = factor * z * MathUtil.sqrt(p * (1 - p) / trials + zSquared / (4.0 * trials * trials));
        return new ConfidenceInterval(centre - margin, centre + margin, level);
    }
}
