/*
 * Negates plain doubles in evaluate, and negates DerivativeValue objects through their own negate
 * method.
 */
package unnamed;

public class NegationOperator implements DensityFunction, Filter
{
    public double evaluate(double value)
    {
        return  -value;
    }

    public DerivativeValue transform(DerivativeValue object)
    {
        return object.negate();
    }

    @Deprecated
    public Filter asFunction()
    {
        return new DoubleValue(-1.0D);
    }
}
