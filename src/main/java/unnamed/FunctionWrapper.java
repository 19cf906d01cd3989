package unnamed;

public final class FunctionWrapper
	implements Filter
{
	public final DensityFunction function;

	public double value(double dIn)
	{
		return function.value(dIn);
	}

	public SingleVariableFunction toFunction()
	{
		return new ValueFunction(this);
	}

	public FunctionWrapper(DensityFunction function)
	{
		this.function = function;
	}
}
