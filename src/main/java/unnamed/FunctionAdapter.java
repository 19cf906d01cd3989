package unnamed;

/**
 * A function whose evaluate delegates to MathUtil.transform and whose derivative form calls
 * transform on the DerivativeValue. The deprecated asFunction goes through Adapters.
 */
public class FunctionAdapter
	implements DensityFunction, Filter
{
	public double evaluate(double x)
	{
		return MathUtil.transform(x);
	}

	public DerivativeValue transform(DerivativeValue complex)
	{
		return complex.transform();
	}

	@Deprecated
	public UnivariateFunction asFunction()
	{
		DensityFunction f = this;

		return Adapters.adapt(f).asFunction();
	}
}
