package unnamed;

/**
 * Romberg integration using the trapezoid rule for stage 0.
 * The maximal iteration count is limited to 64.
 */
public class RombergIntegrator extends AbstractSolver {
	/** Maximal number of iterations for Romberg. */
	public static final int MAX_ORDER = 64;
	/** Estimate of last trapezoid step. */
	private double lastEstimate;

	/**
	 * Build a Romberg integrator with given minimal and maximal iteration
	 * counts and accuracy.
	 * 
	 * @param absoluteAccuracy
	 *            Absolute error tolerance.
	 * @param relativeAccuracy
	 *            relative error tolerance.
	 * @param minimalIterationCount
	 *            minimum number of iterations.
	 * @param maximalIterationCount
	 *            maximum number of iterations.
	 * @throws BoundedRange
	 *             if maximalIterationCount is greater than 64.
	 */
	public RombergIntegrator(double absoluteAccuracy, double relativeAccuracy,
			int minimalIterationCount, int maximalIterationCount)
			throws InvalidDimensionException, InvalidRangeException,
			BoundedRange {
		super(absoluteAccuracy, relativeAccuracy, minimalIterationCount,
				maximalIterationCount);
		if (maximalIterationCount > MAX_ORDER) {
			throw new BoundedRange(
					Integer.valueOf(maximalIterationCount),
					Integer.valueOf(MAX_ORDER), false);
		}
	}

	/**
	 * Build a Romberg integrator with given minimal and maximal iteration
	 * counts.
	 * 
	 * @param minimalIterationCount
	 *            minimum number of iterations
	 * @param maximalIterationCount
	 *            maximum number of iterations
	 * @throws BoundedRange
	 *             if maximalIterationCount is greater than 64.
	 */
	public RombergIntegrator(int minimalIterationCount,
			int maximalIterationCount) throws InvalidDimensionException,
			InvalidRangeException, BoundedRange {
		super(minimalIterationCount, maximalIterationCount);
		if (maximalIterationCount > MAX_ORDER) {
			throw new BoundedRange(
					Integer.valueOf(maximalIterationCount),
					Integer.valueOf(MAX_ORDER), false);
		}
	}

	/**
	 * Construct a Romberg integrator with default settings.
	 */
	public RombergIntegrator() {
		super(3, MAX_ORDER);
	}

	/**
	 * Compute the n-th stage integral of trapezoid rule.
	 * 
	 * @param solver
	 *            integrator instance to which evaluations are counted.
	 * @param stage
	 *            stage of the iteration.
	 * @return the value of the trapezoid integral.
	 * @throws SolverException
	 *             if the function evaluation fails.
	 */
	public double trapezoidEstimate(AbstractSolver solver,
			int stage) throws SolverException {
		if (stage == 0) {
			final double max = solver.getUpperBound();
			final double min = solver.getLowerBound();
			lastEstimate = 0.5 * (max - min)
					* (solver.evaluate(min) + solver
							.evaluate(max));
			return lastEstimate;
		}

		final long np = 1l << (stage - 1);
		double sum = 0.0;
		final double max = solver.getUpperBound();
		final double min = solver.getLowerBound();
		final double spacing = (max - min) / np; // spacing between adjacent points
		double x = min + 0.5 * spacing;

		// Sum the function values at the midpoints of the new intervals.
		for (long i = 0; i < np; i++) {
			sum += solver.evaluate(x);
			x += spacing;
		}
		lastEstimate = 0.5 * (lastEstimate + sum * spacing);

		return lastEstimate;
	}

	/** {@inheritDoc} */
	@Override
	public double doSolve() throws LocalizedArgumentException,
			SolverException, ConvergenceException {
		double previous;
		int stage = 0;
		previous = trapezoidEstimate(this, 0);
		incrementEvaluations();

		for (;;) {
			stage = this.getEvaluations();
			final double current = trapezoidEstimate(this, stage);

			// Only check convergence once the minimal count is reached
			if (stage >= this.getMinimalCount()) {
				double delta = MathUtil.abs(current - previous);
				final double limit = 0.5 * this.getAbsoluteAccuracy()
						* (MathUtil.abs(previous) + MathUtil
								.abs(current));
				if ((delta <= limit)
						|| (delta <= getFunctionValueAccuracy())) {
					return current;
				}
			}
			previous = current;
			incrementEvaluations();
		}
	}
}
