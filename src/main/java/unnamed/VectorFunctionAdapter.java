package unnamed;

@Deprecated
public class VectorFunctionAdapter extends MessageDecoder<EvaluationContext>
{
    public VectorFunctionAdapter(final VectorFunction function)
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
