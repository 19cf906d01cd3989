/*
 * Builds each n-point Gauss-Hermite rule from the (n-1)-point rule obtained through getKernel, so
 * a request for n points recurses down to the closed-form 1-point case. Within each bracket, a
 * three-term recurrence evaluates the normalised Hermite polynomial of degree n, and bisection
 * halves the bracket until it is one ulp wide. The weight is taken from the degree n-1 value at
 * the root. Only the negative roots are searched and then mirrored; for odd n the zero node is
 * added separately.
 */
package unnamed;

/**
 * Computes Gauss-Hermite quadrature nodes and weights. Each rule is found by bisection,
 * using the nodes of the rule with one point less as brackets.
 */
public class GaussHermiteRule extends KernelCache<Double>
{
    /** &radic;2 / &pi;<sup>1/4</sup> */
    private static final double SQRT_2_OVER_FOURTH_ROOT_PI = 1.0622519320271968;
    
    /** 1 / &pi;<sup>1/4</sup> */
    private static final double INV_FOURTH_ROOT_PI = 0.7511255444649425;
    
    /** &radic;&pi; */
    private static final double SQRT_PI = 1.772453850905516;
        
    @Override
    public NodesAndWeights<Double[], Double[]> createKernel(final int numberOfPoints)
        throws DimensionMismatchException
    {
        // The 1-point rule ends the recursion through getKernel.
        if (numberOfPoints == 1)
        {
            return new NodesAndWeights<Double[], Double[]>(new Double[] {0d}, new Double[] {SQRT_PI});
        }
        // The nodes of the rule with one point less bracket the new roots.
        
        final int lowerOrderNumPoints = numberOfPoints - 1;
        
        final NodesAndWeights<Double[], Double[]> lowerPair = getKernel(lowerOrderNumPoints);
        
        final Double[] nodes = (Double[]) lowerPair.getNodes();
        
        final Double[] weights = new Double[numberOfPoints];
        final Double[] points = new Double[numberOfPoints];
        
        // The lower end of the first bracket is -sqrt(2(n-1)), for example -sqrt(6), about -2.449,
        // for n = 4.
        final double tmp1 = MathUtil.sqrt(2 * lowerOrderNumPoints);
        final double tmp2 = MathUtil.sqrt(2 * numberOfPoints);
        
        // Find the roots of the lower half by bisection; the upper half is symmetric.
        final int numberOfPointsForLoopFrom0ToNumberOfPoints_half = numberOfPoints / 2;
        
        for (int i = 0; i < numberOfPointsForLoopFrom0ToNumberOfPoints_half; i++)
        {
            // Bracket i runs between consecutive lower-order nodes, which are stored in ascending
            // order.
            double a = (0 == i) ? -tmp1 : nodes[i - 1];
            
            // When only one root is searched (n = 2 or 3), the upper end is fixed at -0.5.
            double b =
                (1 == numberOfPointsForLoopFrom0ToNumberOfPoints_half) ? -0.5
                    : nodes[i];
            
            double paPrevious = INV_FOURTH_ROOT_PI;
            double pa = SQRT_2_OVER_FOURTH_ROOT_PI * a;
            
            double pbPrevious = INV_FOURTH_ROOT_PI;
            double pb = SQRT_2_OVER_FOURTH_ROOT_PI * b;
            
            // Evaluate the polynomial at both ends of the bracket by recurrence.
            for (int p = 1;
                 (p < numberOfPoints);
                 p++)
            {
                // Degree p+1 = sqrt(2/(p+1)) * x * degree p - sqrt(p/(p+1)) * degree p-1, starting
                // from the degree 0 and degree 1 values set above.
                final double tmp3 = p + 1;
                final double factor1 = MathUtil.sqrt(2.0 / tmp3);
                final double factor2 = MathUtil.sqrt(p / tmp3);
                final double paNext = (factor1 * a * pa) - (factor2 * paPrevious);
                final double pbNext = (factor1 * b * pb) - (factor2 * pbPrevious);
                paPrevious = pa;
                pa = paNext;
                pbPrevious = pb;
                pb = pbNext;
            }
            
            double c = 0.5 * (a + b);
            double pcPrevious = INV_FOURTH_ROOT_PI;
            double pc = SQRT_2_OVER_FOURTH_ROOT_PI * c;
            boolean done = false;
            while (!done)
            {
                // The polynomial is still evaluated at c on the final pass, so pcPrevious holds
                // the degree n-1 value at the returned root.
                done = (b - a) <= Math.ulp(c);
                
                pcPrevious = INV_FOURTH_ROOT_PI;
                pc = SQRT_2_OVER_FOURTH_ROOT_PI * c;
                
                for (int p = 1; (p < numberOfPoints); p++)
                {
                    final double tmp = p + 1;
                    final double factor1 = MathUtil.sqrt(2.0 / tmp);
                    final double factor2 = MathUtil.sqrt(p / tmp);
                    final double pd = (factor1 * c * pc) - (factor2 * pcPrevious);
                    pcPrevious = pc;
                    pc = pd;
                }
                
                if (!done)
                {
                    // A sign change between a and c puts the root in [a, c]; otherwise the root
                    // lies in [c, b].
                    if ((pa * pc) < 0)
                    {
                        b = c;
                        pbPrevious = pcPrevious;
                        pb = pc;
                    }
                    else
                    {
                        a = c;
                        paPrevious = pcPrevious;
                        pa = pc;
                    }
                    
                    c = 0.5 * (a + b);
                }
            }
            
            // w = 2 / (2n * P(n-1)(c)^2) = 1 / (n * P(n-1)(c)^2).
            final double d = tmp2 * pcPrevious;
            
            final double w = 2 / (d * d);
            
            points[i] = c;
            weights[i] = w;
            // symmetric point
            final int idx = lowerOrderNumPoints - i;
            // Mirrors to index n-1-i, so the points end up in ascending order.
            points[idx] = -c;
            weights[idx] = w;
        }
        // for an odd number of points the middle node is zero
        if ((numberOfPoints % 2) != 0)
        {
            // At x = 0 the x term of the recurrence vanishes, so only even degrees are stepped.
            // Example n = 3: pd = -sqrt(1/2) / pi^(1/4), giving w = 2 * sqrt(pi) / 3, about
            // 1.1816.
            double pd = INV_FOURTH_ROOT_PI;
            
            for (int p = 1; (p < numberOfPoints); p += 2)
            {
                final double tmp = p + 1;
                pd = -MathUtil.sqrt(p / tmp) * pd;
            }
            final double d = tmp2 * pd;
            final double w = 2 / (d * d);
            final int idx = numberOfPointsForLoopFrom0ToNumberOfPoints_half;
            points[idx] = 0d;
            weights[idx] = w;
        }
        
        return new NodesAndWeights<Double[], Double[]>(points, weights);
    }
}
