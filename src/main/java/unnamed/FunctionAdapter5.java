package unnamed;

public class FunctionAdapter5
implements DensityFunction,
MulLookup
{
	@Deprecated
	public UnivariateFunction asUnivariate()
	{
		return Adapters.wrap( (DensityFunction) this).toUnivariate();
	}


	public DerivativeValue apply(DerivativeValue value)
	{
		return value.compute();
	}

	public double apply(double value)
	{
		return MathUtil.compute( value);
	}
}
