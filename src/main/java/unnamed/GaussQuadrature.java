/*
 * Approximates the integral of the solver's function over [getLowerBound(), getUpperBound()] with
 * a composite Gauss–Legendre rule of 2 to 5 points, chosen once in the constructor. doSolve calls
 * compositeSum with more and more equal sub-intervals and stops once two successive estimates
 * agree within a mixed absolute and relative tolerance and the inherited evaluation counter allows
 * it. The node and weight tables are static and shared by instances with the same point count.
 */
package unnamed;

/**
 * This class implements the Gauss quadrature method
 */
@Deprecated
public class GaussQuadrature extends AbstractSolver
{
    /**
     * Abscissas on [-1, 1], symmetric about 0; this references a shared static table, so writing
     * into it would affect other instances.
     */
    private final double[] nodes;

    /**
     * Paired index by index with nodes; each table sums to 2, e.g. 5/9 + 8/9 + 5/9.
     */
    private final double[] weights;

    private static final double[] nodes2 = { -1.0 / MathUtil.sqrt(3), 1.0 / MathUtil.sqrt(3) };
    private static final double[] weights2 = { 1.0, 1.0 };

    private static final double[] nodes3 = { -MathUtil.sqrt( 3.0 / 5.0 ), 0.0, MathUtil.sqrt( 3.0 / 5.0
            ) };
    private static final double[] weights3 = { 5.0 / 9.0, 8.0 / 9.0, 5.0 / 9.0 };

    private static final double[] nodes4 = { -MathUtil.sqrt( ( 15.0 + 2.0 * MathUtil.sqrt( 30.0 ) ) /
            35.0 ), -MathUtil.sqrt( ( 15.0 - 2.0 * MathUtil.sqrt( 30.0 ) ) / 35.0 ),
            MathUtil.sqrt( ( 15.0 - 2.0 * MathUtil.sqrt( 30.0 ) ) / 35.0 ), MathUtil.sqrt( ( 15.0 + 2.0 *
                    MathUtil.sqrt( 30.0 ) ) / 35.0 ) };
    private static final double[] weights4 = { ( 90.0 - 5.0 * MathUtil.sqrt( 30.0 ) ) / 180.0, ( 90.0 +
            5.0 * MathUtil.sqrt( 30.0 ) ) / 180.0, ( 90.0 + 5.0 * MathUtil.sqrt( 30.0 ) ) / 180.0, ( 90.0
                    - 5.0 * MathUtil.sqrt( 30.0 ) ) / 180.0 };

    private static final double[] nodes5 = { -MathUtil.sqrt( ( 35.0 + 2.0 * MathUtil.sqrt( 70.0 ) ) /
            63.0 ), -MathUtil.sqrt( ( 35.0 - 2.0 * MathUtil.sqrt( 70.0 ) ) / 63.0 ), 0.0, MathUtil
                    .sqrt( ( 35.0 - 2.0 * MathUtil.sqrt( 70.0 ) ) / 63.0 ), MathUtil.sqrt( ( 35.0 + 2.0 *
                            MathUtil.sqrt( 70.0 ) ) / 63.0 ) };

    private static final double[] weights5 = { ( 322.0 - 13.0 * MathUtil.sqrt( 70.0 ) ) / 900.0, ( 322.0 +
            13.0 * MathUtil.sqrt( 70.0 ) ) / 900.0, 128.0 / 225.0, ( 322.0 + 13.0 * MathUtil.sqrt( 70.0
                    ) ) / 900.0, ( 322.0 - 13.0 * MathUtil.sqrt( 70.0 ) ) / 900.0 };

    public GaussQuadrature( final int dim, final int minCount, final int maxCount ) throws
            LocalizedArgumentException
    {
        // Defaults are absoluteAccuracy 1e-6 and functionValueAccuracy 1e-15.
        this( dim, 1e-06, 1e-15, minCount, maxCount);
    }

    /**
     * @param dim number of points (2 to 5)
     * @param absoluteAccuracy the first accuracy setting
     * @param functionValueAccuracy the second accuracy setting
     * @param minCount minimal iteration count
     * @param maxCount maximal iteration count
     * @throws LocalizedArgumentException when the number of points is not supported
     */
    public GaussQuadrature( final int dim, final double absoluteAccuracy, final double
            functionValueAccuracy, final int minCount, final int maxCount ) throws LocalizedArgumentException, InvalidDimensionException, InvalidRangeException
    {
        super(absoluteAccuracy, functionValueAccuracy, minCount, maxCount);

        // Anything outside 2 to 5 throws, passing dim and the supported range to the message.
        switch ( dim )
        {
            case 2:
                this.nodes = GaussQuadrature.nodes2;
                this.weights = GaussQuadrature.weights2;
                break;
            case 3:
                this.nodes = GaussQuadrature.nodes3;
                this.weights = GaussQuadrature.weights3;
                break;
            case 4:
                this.nodes = GaussQuadrature.nodes4;
                this.weights = GaussQuadrature.weights4;
                break;
            case 5:
                this.nodes = GaussQuadrature.nodes5;
                this.weights = GaussQuadrature.weights5;
                break;
            default:
                throw new LocalizedArgumentException( ErrorMessages.UNSUPPORTED_POINT_COUNT, dim, 2, 5 );
        }
    }

    private double compositeSum( final int i ) throws SolverException
    {

        // Each sub-interval of width h is mapped onto [-1, 1]: xi is its midpoint and h1 its
        // half-width, so node t samples xi + h1·t and the weighted sum is scaled by h1. For [0, 4]
        // with i = 2, h = 2, h1 = 1 and the midpoints are 1 and 3.
        final double h = ( this.getUpperBound() - this.getLowerBound() ) / i;
        final double h1 = h / 2;
        double xi = this.getLowerBound() + h1;
        double dSum = 0;
        for ( int ll = 0; ll < i; ++ll )
        {
            for ( int nn = 0; nn < this.nodes.length; ++nn )
            {
                dSum += this.weights[ nn ] * this.evaluate( xi + h1 * this.nodes[ nn ] );
            }
            xi += h;
        }

        return h1 * dSum;
    }

    @Override
    public double doSolve() throws LocalizedArgumentException, SolverException, ConvergenceException
    {
        double previous = this.compositeSum( 1 );

        int n = 2;

        while ( true )
        {
            final double current = this.compositeSum( n );
            final double delta = MathUtil.abs( current - previous );
            // The larger of functionValueAccuracy and absoluteAccuracy times the mean magnitude of
            // both estimates: with 1e-6, previous 2 and current 2.000001, limit is about 2e-6 and
            // delta 1e-6 passes.
            final double limit = MathUtil.max( getFunctionValueAccuracy(), getAbsoluteAccuracy()
                    * ( MathUtil.abs( previous ) + MathUtil.abs( current ) ) * 0.5 );

            // Convergence alone is not enough; the evaluation count plus this pass must reach
            // getMinimalCount() first.
            if ( this.getEvaluations() + 1 >= this.getMinimalCount() && delta <= limit )
            {
                return current;
            }

            // grow the number of sub-intervals based on the remaining error
            final double ratio = MathUtil.min( 4.0, MathUtil.pow( delta / limit, 0.5 / this.nodes.length ) );
            // The ratio (delta/limit)^(0.5/points), capped at 4, scales n; with 3 points and
            // delta/limit = 64 it is 2 and n doubles. When delta is within limit but the minimum
            // count is unmet, ratio is below 1 and the n + 1 floor keeps n rising.
            n = MathUtil.max( (int) ( ratio * n ), n + 1 );
            previous = current;
            // Each unconverged pass counts once, feeding the minimum-count check above.
            this.incrementEvaluations();
        }
    }

    /**
     * Uses a minimal count of 3 and Integer.MAX_VALUE as the maximal count.
     */
    public GaussQuadrature( final int dim, final double absoluteAccuracy, final double functionValueAccuracy ) throws LocalizedArgumentException
    {
        this( dim,
                absoluteAccuracy,
                functionValueAccuracy,
                3,
                Integer.MAX_VALUE );
    }
}
