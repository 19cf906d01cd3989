package unnamed;

/**
 * A Filter that forwards evaluate to the wrapped DensityFunction and exposes itself as a
 * UnivariateFunction through ValueFunction.
 */
public final class FunctionWrapper
	implements Filter
{
	public final DensityFunction function;

	public double evaluate(double dIn)
	{
		return function.evaluate(dIn);
	}

	public UnivariateFunction asFunction()
	{
		return new ValueFunction(this);
	}

	public FunctionWrapper(DensityFunction function)
	{
		this.function = function;
	}
}
