package unnamed;

/**
 * Agresti-Coull interval for a binomial proportion: the normal approximation around the
 * proportion with z^2/2 successes and z^2/2 failures added.
 */
public class DefaultStrategy implements IntervalProvider {

    public ConfidenceInterval createInterval(int trials, int positive, double level) {
        Strategies.checkArgs(trials, positive, level);
        final double alpha = (1.0 - level) / 2;
        final double z = new NormalDistribution().inverseCumulativeProbability(1 - alpha);
        final double zSquared = z * z;
        final double modifiedTrials = trials + zSquared;
        final double p = (positive + 0.5 * zSquared) / modifiedTrials;
        final double margin = z * MathUtil.sqrt(p * (1 - p) / modifiedTrials);
        return new ConfidenceInterval(p - margin, p + margin, level);
    }
}
