package unnamed;

public abstract interface UnivariateSolver {
	public abstract double getNumericalMean();

	public abstract double getNumericalVariance();

	public abstract int getSupportLowerBound();

	public abstract int getSupportUpperBound();

	public abstract double evaluate(int level, UnivariateFunction function, double float1,
									double float2) throws TooManyEvaluationsException, ConvergenceException, ProcessException,
			NullMatrixException;

	public abstract int getSampleSize();

	public abstract int getDomainSize();

}
