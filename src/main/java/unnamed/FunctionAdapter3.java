/*
 * Passes evaluate to MathUtil2.compute and transform to DerivativeValue.compute, while the
 * deprecated asFunction goes through Adapters.toLegacy on this object.
 */
package unnamed;

public class FunctionAdapter3 implements DensityFunction, Filter
{
    public double evaluate(double x)
    {
        return MathUtil2.compute(x);
    }
    
    public DerivativeValue transform(DerivativeValue val)
    {
        return val.compute();
    }
    
    @Deprecated
    public UnivariateFunction asFunction()
    {
        return Adapters.toLegacy((DensityFunction) this).asFunction(); 
    }
}
