package unnamed;

public class TransformOperator implements DensityFunction, Filter
{
    @Deprecated
    public UnivariateFunction derivative()
    {
        return Adapters.adapt((DensityFunction) this).asFunction();
    }

    public double value(double value)
    {
        return MathUtil2.log(value);
    }

    public DerivativeValue value(DerivativeValue object)
    {
        return object.differentiate();
    }
}
