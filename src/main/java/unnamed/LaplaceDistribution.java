package unnamed;

/**
 * Laplace distribution defined by a location and a scale parameter.
 */
public class LaplaceDistribution extends AbstractDistribution {
    /**
     * Scale parameter.
     */
    private final double scale;
    /**
     * Location parameter.
     */
    private final double location;
    /**
     * Serializable UID.
     */
    private static final long serialVersionUID = 20141003L;

    @Override
    public double getSupportLowerBound() {
        return Double.NEGATIVE_INFINITY;
    }

    @Override
    public boolean isSupportLowerBoundInclusive() {
        return false;
    }

    @Override
    public boolean isSupportUpperBoundInclusive() {
        return false;
    }

    public double getVariance() {
        // Var = 2b²: with scale 3, the variance is 18.
        return 2.0 * this.scale * this.scale;
    }

    public double density(double x) {
        // Density peaks at location with value 1/(2·scale).
        return MathUtil.exp(-MathUtil.abs(x - this.location) / this.scale) / (2 * this.scale);
    }

    /**
     * Accepts p only in [0, 1]. The endpoints map to the infinite support bounds.
     */
    public double inverseCumulativeProbability(double p) throws IndexOutOfRangeException {
        if (p < 0.0 || p > 1.0) {
            throw new IndexOutOfRangeException(Double.valueOf(p), Double.valueOf(0.0), Double.valueOf(1.0));
        }
        if (p == 0.0) {
            return Double.NEGATIVE_INFINITY;
        }
        if (p == 1.0) {
            return Double.POSITIVE_INFINITY;
        }
        // The inverse has two halves around the median. p = 0.5 gives q = 0 (the location), and p
        // = 0.75 gives q = ln 2.
        final double q = p > 0.5 ? -Math.log(2 - 2 * p) : Math.log(2 * p);
        return location + scale * q;
    }

    /**
     * Build a new instance.
     *
     * @param rng RNG instance used to generate samples from the distribution.
     * @param mu Location parameter.
     * @param beta Scale parameter.
     */
    public LaplaceDistribution(RandomSource rng, double mu, double beta) {
        super(rng);
        // Zero or negative scale is rejected because density and CDF divide by it.
        if (beta <= 0) {
            throw new InvalidDimensionException(ErrorMessages.NOT_STRICTLY_POSITIVE,
                    Double.valueOf(beta));
        }
        this.location = mu;
        this.scale = beta;
    }

    /**
     * Access the scale parameter, {@code beta}.
     *
     * @return the scale parameter.
     */
    public double getScale() {
        return scale;
    }

    public boolean isSupportConnected() {
        return true;
    }

    /**
     * Access the location parameter, {@code mu}.
     *
     * @return the location parameter.
     */
    public double getLocation() {
        return location;
    }

    @Override
    public double getSupportUpperBound() {
        return Double.POSITIVE_INFINITY;
    }

    /**
     * Creates a Laplacian distribution.
     *
     * @param mu Location parameter.
     * @param beta Scale parameter.
     */
    public LaplaceDistribution(double mu, double beta) {
        this(new DefaultRandom(), mu, beta);
    }

    public double cumulativeProbability(double x) {
        // The CDF splits at location, where both branches give 0.5.
        if (x <= location) {
            return MathUtil.exp((x - location) / scale) / 2.0;
        } else {
            return 1.0 - MathUtil.exp((location - x) / scale) / 2.0;
        }
    }

    @Override
    public double getMean() {
        return location;
    }
}
