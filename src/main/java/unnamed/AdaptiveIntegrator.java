/*
 * Integrates a function over the solver's bounds by splitting the interval into equal
 * subintervals, applying a fixed-degree rule segment to each one and summing the results. doSolve
 * refines the split repeatedly, starting with one subinterval and then two. It returns once two
 * successive sums agree within tolerance and the evaluation count has reached the minimal count.
 * The static rule is shared by all instances, while the degree is fixed per instance and must be
 * positive.
 */
package unnamed;

public class AdaptiveIntegrator extends AbstractSolver {
    
    private static final IntegrationRule rule = new IntegrationRule();
    private final int degree;
    
    public AdaptiveIntegrator(
            int degree,
            int minimalCount,
            int maximalCount) throws InvalidDimensionException, InvalidRangeException {
        // Defaults the absolute accuracy to 1.0e-6 and the function value accuracy to 1.0e-15.
        this(degree, 1.0e-6, 1.0e-15, minimalCount, maximalCount);
    }

    public AdaptiveIntegrator(
        int degree,
        double absoluteAccuracy,
        double functionValueAccuracy,
        int minimalCount,
        int maximalCount) throws InvalidDimensionException, InvalidRangeException {
        super(absoluteAccuracy, functionValueAccuracy, minimalCount, maximalCount);
        if (degree <= 0) throw new InvalidDimensionException(ErrorMessages.NON_POSITIVE_DEGREE, degree);
        this.degree = degree;
    }
    
    public AdaptiveIntegrator(int degree, double absoluteAccuracy, double functionValueAccuracy)
    		throws InvalidDimensionException {
        // Uses a minimal count of 3 and Integer.MAX_VALUE as the maximal count.
        this(degree, absoluteAccuracy, functionValueAccuracy, 3, Integer.MAX_VALUE);
    }

    private double sumSubintervals(int numOfSubintervals) throws SolverException {
        UnivariateFunction adapter = new FunctionAdapter6(this);
        double begin = getLowerBound();
        // The subintervals have equal widths; for example, bounds 0 to 1 with 4 subintervals give
        // delta 0.25 and segments [0,0.25], [0.25,0.5], [0.5,0.75] and [0.75,1].
        double delta = (getUpperBound() - begin) / numOfSubintervals;
        double result = 0.0D;
        for (int i = 0; i < numOfSubintervals; i++) {
            double x0 = begin + i * delta;
            double x1 = x0 + delta;
            CodecUnsupportedRange segment = rule.computeSegment(degree, x0, x1);
            result += segment.integrate(adapter);
        }
        return result;
    }

    @Override
    public double doSolve() throws LocalizedArgumentException, SolverException, ConvergenceException {
        double result = sumSubintervals(1);
        int numOfSubintervals = 2;
        // The only exit in this method is the return below; any other stop must come as an
        // exception from a called method.
        while (true) {
        	double oldResult = result;
	        result = sumSubintervals(numOfSubintervals);
	        double delta = MathUtil.abs(result - oldResult);
	        // The tolerance is the larger of the function value accuracy and the absolute accuracy
	        // times the mean magnitude of the two sums.
	        double tolerance = MathUtil.max(getFunctionValueAccuracy(), getAbsoluteAccuracy() * (MathUtil.abs(oldResult) + MathUtil.abs(result)) * 0.5D);
	        if (getEvaluations() + 1 >= getMinimalCount() && delta <= tolerance) return result;
	        // The growth factor shrinks as the degree rises; for example, degree 2 with delta
	        // sixteen times the tolerance gives 16^0.25 = 2, which doubles the count, and the
	        // factor is capped at 4.
	        double ratio = MathUtil.min(4.0D, MathUtil.pow(delta / tolerance, 0.5D / degree));
	        // Guarantees at least one more subinterval; for example, 2 subintervals with ratio 1.2
	        // give (int)2.4 = 2, so the count becomes 3.
	        numOfSubintervals = MathUtil.max((int)(ratio * numOfSubintervals), numOfSubintervals + 1);
	        incrementEvaluations();
        }
    }
}
