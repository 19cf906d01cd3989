package unnamed;

public class FunctionAdapter3 implements DifferentiableFunction, Filter
{
    public double evaluate(double x)
    {
        return MathUtil2.compute(x);
    }
    
    public DerivativeValue normalize(DerivativeValue val)
    {
        return val.compute();
    }
    
    @Deprecated
    public UnivariateFunction toRealValue()
    {
        return Adapters.toLegacy((DifferentiableFunction) this).toRealValue(); 
    }
}
