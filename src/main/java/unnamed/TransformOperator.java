/*
 * Applies MathUtil2.log to plain doubles, hands DerivativeValue objects to their differentiate
 * method, and exposes itself as a function through Adapters.
 */
package unnamed;

public class TransformOperator implements DensityFunction, Filter
{
    @Deprecated
    public UnivariateFunction asFunction()
    {
        return Adapters.adapt((DensityFunction) this).asFunction();
    }

    public double evaluate(double value)
    {
        return MathUtil2.log(value);
    }

    public DerivativeValue transform(DerivativeValue object)
    {
        return object.differentiate();
    }
}
