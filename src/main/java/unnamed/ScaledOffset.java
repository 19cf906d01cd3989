/*
 * Supplies continued-fraction terms from one parameter: for term n, evaluateOffset gives 2n + 1 -
 * scale + x and evaluate gives n(scale - n).
 */
package unnamed;

public final class ScaledOffset extends ContinuedFraction
{
	public final double scale;

	@Override public double evaluateOffset(int nElements, double coefficient)
	{
		return 2.0 * nElements + 1.0 - scale + coefficient;
	}

	public ScaledOffset(double factor)
	{
		scale = factor;
	}

	@Override public double evaluate(int nElements, double coefficient)
	{
		return nElements * (scale - nElements);
	}
}
