package unnamed;

/**
 * The integer distribution base under the name {@link PoissonDistribution2} uses.
 */
public abstract class IntegerDistributionBase extends AbstractIntegerDistribution {

    private static final long serialVersionUID = 20120109L;

    protected IntegerDistributionBase(RandomSource rng) {
        // Passes the random source on to the base class.
        super(rng);
    }
}
