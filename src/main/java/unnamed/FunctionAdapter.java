package unnamed;

public class FunctionAdapter
	implements DensityFunction, Filter
{
	public double value(double x)
	{
		return MathUtil.transform(x);
	}

	public Differential valueOf(Differential complex)
	{
		return complex.transform();
	}

	@Deprecated
	public SingleVariableFunction toFunction()
	{
		DensityFunction f = this;

		return Adapters.adapt(f).toFunction();
	}
}
