/*
 * Exponential distribution with a positive mean, giving density, log density, cumulative and
 * inverse cumulative probability by closed formulas, and drawing samples by feeding a uniform draw
 * to the inverse cumulative formula.
 */
package unnamed;

/**
 * Exponential distribution with the given mean.
 */
public class ExponentialDistribution extends AbstractDistribution {

    private static final long serialVersionUID = 20120109L;

    private final double mean;
    private final double logMean;
    private final double solverAccuracy;

    public ExponentialDistribution(RandomSource rng, double mean, double inverseCumAccuracy) {
        super(rng);
        // Zero or negative means are rejected, which keeps logMean finite and every division by
        // mean defined.
        if (mean <= 0) {
            throw new InvalidDimensionException(ErrorMessages.NOT_POSITIVE_MEAN, mean);
        }
        this.mean = mean;
        logMean = MathUtil.log(mean);
        solverAccuracy = inverseCumAccuracy;
    }

    public double getMean() {
        return mean;
    }

    @Override
    public double density(double x) {
        return x < 0 ? 0 : MathUtil.exp(logDensity(x));
    }

    @Override
    public double logDensity(double x) {
        return x < 0 ? Double.NEGATIVE_INFINITY : -x / mean - logMean;
    }

    @Override
    public double cumulativeProbability(double x) {
        // For example, mean 2 and x 2 give 1 - e^-1, about 0.632.
        return x <= 0 ? 0 : 1 - MathUtil.exp(-x / mean);
    }

    @Override
    public double inverseCumulativeProbability(double p) throws IndexOutOfRangeException {
        if (p < 0.0 || p > 1.0) {
            throw new IndexOutOfRangeException(p, 0.0, 1.0);
        }
        // p of 1 maps straight to infinity; mean 2 and p 0.5 give 2 ln 2, about 1.386.
        return p == 1.0 ? Double.POSITIVE_INFINITY : -mean * MathUtil.log(1.0 - p);
    }

    @Override
    public double getSupportLowerBound() {
        return 0;
    }

    @Override
    public double getSupportUpperBound2() {
        return solverAccuracy;
    }

    @Override
    public double sample() {
        return -mean * MathUtil.log(1.0 - random.nextDouble());
    }
}
