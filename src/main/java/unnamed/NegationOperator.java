package unnamed;

public class NegationOperator implements DensityFunction, Filter
{
    public double value(double value)
    {
        return  -value;
    }

    public DerivativeValue value(DerivativeValue object)
    {
        return object.negate();
    }

    @Deprecated
    public Filter derivative()
    {
        return new DoubleValue(-1.0D);
    }
}
