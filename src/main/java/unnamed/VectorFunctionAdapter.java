/*
 * Deprecated adapter that evaluates a wrapped VectorOptimizer and its derivative through
 * CurveFitter. Each call passes in a new EvaluationContext, so no context state carries over
 * between calls.
 */
package unnamed;

@Deprecated
public class VectorFunctionAdapter extends CurveFitter<EvaluationContext>
{
    public VectorFunctionAdapter(final VectorOptimizer function)
    {
        super(function);
    }
    
    public double[] evaluate(final double[] v)
    {
        return compute(new EvaluationContext(), v);
    }
    
    public double[] evaluateDerivative(final int that, final double[] v)
    {
        return computeDerivative(that, new EvaluationContext(), v);
    }
}
