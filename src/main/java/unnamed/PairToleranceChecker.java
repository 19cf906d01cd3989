package unnamed;

@Deprecated
public class PairToleranceChecker<PAIR extends Point3>
extends PairThreshold<PAIR> {
    /** Maximum number of iterations. */
    private final int maxIterations;
    /** Unlimited iterations. */
    private static final int UNLIMITED = -1;

    /** Builds an instance with a maximum number of iterations.
     *
     * @param relativeThreshold the relative error tolerance
     * @param absoluteThreshold the absolute error tolerance
     * @param maxIter maximum number of iterations.
     */
    public PairToleranceChecker(double relativeThreshold,
            double absoluteThreshold,
            int maxIter) {
        super(relativeThreshold, absoluteThreshold);

        if (maxIter <= 0) {
            throw new InvalidDimensionException(maxIter);
        }
        maxIterations = maxIter;
    }

    @Deprecated
    public PairToleranceChecker() {
        maxIterations = UNLIMITED; // Infinite number of iterations
    }

    @Override
    public boolean test(int iteration, final PAIR previous,
            final PAIR current) {
        if (maxIterations != UNLIMITED && iteration >= maxIterations) {
            return true;
        }

        final double[] p = previous.getValues();
        final double[] c = current.getValues();
        for (int i = 0; i < p.length; ++i) {
            final double pi = p[i];
            final double ci = c[i];
            final double difference = MathUtil.abs(pi - ci);
            final double size = MathUtil.max(MathUtil.abs(pi), MathUtil.abs(ci));
            if (difference > size * getLowerBound() && difference > getUpperBound()) {
                return false;
            }
        }
        return true;
    }

    public PairToleranceChecker(double relativeThreshold, double absoluteThreshold) {
        super(relativeThreshold, absoluteThreshold);
        this.maxIterations = UNLIMITED; // Infinite number of iterations
    }
}
