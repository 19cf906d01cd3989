/*
 * Continuous uniform distribution over the closed range lower to upper, where the constructors
 * require lower < upper. Sampling mixes the two bounds with one uniform random value. Mean,
 * variance, cumulative probability, density and inverse cumulative probability all follow closed
 * forms of the range.
 */
package unnamed;

public class UniformDistribution extends AbstractDistribution {
    @Deprecated
    public static final double TOLERANCE = 0.000000001;

    private static final long serialVersionUID = 20120109L;
    private final double lower;
    private final double upper;

    @Override
    public double sample() {
        double u = this.random.nextDouble();
        // With lower 2, upper 6 and u 0.25 this gives 1.5 + 1.5 = 3.0.
        return u * this.upper + (1.0 - u) * this.lower;
    }

    public UniformDistribution(double lower, double upper) throws BoundedRange {
        this(new DefaultRandom(), lower, upper);
    }

    @Deprecated
    public UniformDistribution(double lower, double upper, double inverseCumAccuracy) throws BoundedRange {
        this(new DefaultRandom(), lower, upper);
    }

    public UniformDistribution(RandomSource rng, double lower, double upper) throws BoundedRange {
        super(rng);
        // Equal bounds fail too, which keeps the width positive for the divisions in
        // cumulativeProbability and density.
        if (lower >= upper) {
            throw new BoundedRange(ErrorMessages.LOWER_BOUND_NOT_BELOW_UPPER, lower, upper, false);
        } else {
            this.lower = lower;
            this.upper = upper;
        }
    }

    @Deprecated
    public UniformDistribution(RandomSource rng, double lower, double upper, double inverseCumAccuracy) {
        this(rng, lower, upper);
    }

    public UniformDistribution() {
        this(0.0, 1.0);
    }

    public double getLower() {
        return this.lower;
    }

    public double getUpper() {
        return this.upper;
    }

    public boolean isLowerBoundInclusive() {
        return true;
    }

    public boolean isUpperBoundInclusive() {
        return true;
    }

    public double getMean() {
        return 0.5 * (this.lower + this.upper);
    }

    public double getVariance() {
        // For the range 2 to 6 this is 16 / 12, about 1.33.
        double ul2 = (this.upper - this.lower) * (this.upper - this.lower);
        return ul2 / 12.0;
    }

    public boolean isSupportConnected() {
        return true;
    }

    public double cumulativeProbability(double x) {
        if (x <= this.lower) {
            return 0.0;
        } else if (x >= this.upper) {
            return 1.0;
        } else {
            // Linear in between: x of 3 on the range 2 to 6 gives 0.25.
            return (x - this.lower) / (this.upper - this.lower);
        }
    }

    public double density(double x) {
        return !(x < this.lower) && !(x > this.upper) ? 1.0 / (this.upper - this.lower) : 0.0;
    }

    @Override
    public double inverseCumulativeProbability(double p) throws IndexOutOfRangeException {
        // A p of 0 maps to lower, 1 maps to upper, and 0.5 maps to the midpoint, which is 4 for
        // the range 2 to 6.
        if (!(p < 0.0) && !(p > 1.0)) {
            return p * (this.upper - this.lower) + this.lower;
        } else {
            throw new IndexOutOfRangeException(p, 0, 1);
        }
    }
}
