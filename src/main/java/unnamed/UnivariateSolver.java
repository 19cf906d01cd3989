/*
 * Contract for solving a univariate function given a level and two doubles, reporting accuracy
 * settings and counts of evaluations and iterations; solve may throw when evaluations run out or
 * convergence fails.
 */
package unnamed;

public abstract interface UnivariateSolver {
	public abstract double getFunctionValueAccuracy();

	public abstract double getAbsoluteAccuracy();

	public abstract int getMinimalCount();

	public abstract int getEvaluationCount();

	public abstract double solve(int level, UnivariateFunction function, double float1,
									double float2) throws TooManyEvaluationsException, ConvergenceException, ProcessException,
			NullMatrixException;

	public abstract int getEvaluations();

	public abstract int getIterations();

}
