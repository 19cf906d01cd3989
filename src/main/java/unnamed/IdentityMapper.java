package unnamed;

public class IdentityMapper implements DensityFunction, Filter
{
    public double apply(double t)
    {
        return MathUtil.mapValue(t);
    }

    @Deprecated
    public UnivariateFunction asFunction()
    {
        return Adapters.toDifferentiable((DensityFunction) this).derivative();
    }
    public DerivativeValue transform(DerivativeValue h)
    {
        return h.mapValue();
    }
}
