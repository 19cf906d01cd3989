/*
 * Serves as both a density function and a filter: evaluate delegates to MathUtil.compute, and
 * transform returns the value's own compute().
 */
package unnamed;

public class FunctionAdapter5
implements DensityFunction,
Filter
{
	@Deprecated
	public UnivariateFunction asFunction()
	{
		return Adapters.wrap( (DensityFunction) this).asFunction();
	}


	public DerivativeValue transform(DerivativeValue value)
	{
		return value.compute();
	}

	public double evaluate(double value)
	{
		return MathUtil.compute( value);
	}
}
