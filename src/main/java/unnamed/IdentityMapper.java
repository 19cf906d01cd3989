/*
 * Maps plain doubles through MathUtil.mapValue, and derivative values through their own mapValue.
 * asFunction wraps this object using Adapters.toDifferentiable.
 */
package unnamed;

public class IdentityMapper implements DensityFunction, Filter
{
    public double evaluate(double t)
    {
        return MathUtil.mapValue(t);
    }

    @Deprecated
    public UnivariateFunction asFunction()
    {
        return Adapters.toDifferentiable((DensityFunction) this).asFunction();
    }
    public DerivativeValue transform(DerivativeValue h)
    {
        return h.mapValue();
    }
}
