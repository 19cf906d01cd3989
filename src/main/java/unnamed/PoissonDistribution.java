package unnamed;

/**
 * Implements the Poisson distribution function.
 * 
 */
public final class PoissonDistribution extends TernaryFunction {
	private static final double ONE = 1.0;
	private final long[] factorials = Combinatorics.FACTORIALS;

	/**
	 * The cumulative distribution function of the Poisson distribution.
	 * 
	 * 
	 */
	private double cumulative(int k, double lambda) {
		double sum = 0;
		for (int i = 0; i <= k; i++)
			sum += pmf(i, lambda);
		return sum;
	}

	public long factorial(int num) {
		if (num < 0 || num > 20)
			throw new IllegalArgumentException(MathMessages.decode(""));
		return factorials[num];
	}

	/**
	 * Returns whether both values are zero.
	 */
	private boolean isZero(double a, double b) {
		if (a == 0.0 && b == 0.0)
			return true;

		return false;
	}

	/**
	 * The probability mass function of the Poisson distribution.
	 * 
	 * 
	 */
	private double pmf(int k, double lambda) {
		return Math.pow(lambda, k) * Math.exp(-lambda) / factorial(k);
	}

	/** Evaluates the Poisson distribution function. */
	public Pixel evaluate(int x, int y, Pixel par_k, Pixel par_lambda,
			Pixel par_cumulative) {
		boolean cumulative = ((BooleanValue3) par_cumulative).booleanValue();
		double p = 0.0;
		double k = 0;
		double lambda = 0;
		try {
			k = ValueEvaluator.evaluate(par_k, x, y);
			lambda = ValueEvaluator.evaluate(par_lambda, x, y);

			if (isZero(k, lambda))
				return new NumberValue(ONE);

			checkNonNegative(k);
			checkNonNegative(lambda);

			p = cumulative ? cumulative((int) k, lambda) : pmf((int) k, lambda);
			ValueEvaluator.checkValue(p);
		} catch (EvalException2 ex) {
			return ex.getErrorType();
		}

		return new NumberValue(p);

	}

	/**
	 * Checks the value {@code par} and that it is non-negative.
	 * 
	 */
	private boolean checkNonNegative(double par) throws EvalException2 {
		ValueEvaluator.checkValue(par);
		if (par < 0) {
			throw new EvalException2(ErrorValue.DOMAIN_ERROR);
		}
		return true;
	}
}
