package unnamed;

/**
 * A strategy for when two values (a pair) are sufficiently similar.
 *
 */
@Deprecated
public abstract class PairThreshold<PAIR> implements PairTest<PAIR> {

    @Deprecated
    private static final double
    DEFAULT_LOWER = 100d*Constants3.EPSILON,
    DEFAULT_UPPER = 100d*Constants3.SAFE_MIN;

    private final double lowerBound, upperBound;

    public PairThreshold( final double lowerBound, final double upperBound ) {
     this.lowerBound = lowerBound;
     this.upperBound = upperBound;
    }

    /**
     * Default case.
     */
    @Deprecated
    public PairThreshold() {
        this.lowerBound = DEFAULT_LOWER;
        this.upperBound = DEFAULT_UPPER;
    }

    public double getLowerBound() {
        return lowerBound;
    }

    public double getUpperBound() {
        return upperBound;
    }

    /**
     * @param first one value in the pair
     * @param second another value in the pair
     */
    public abstract boolean test( int order, PAIR first, PAIR second );

}
