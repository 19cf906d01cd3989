package unnamed;

import java.util.Arrays;

/**
 * Least-squares optimizer based on the Levenberg-Marquardt method, using a
 * pivoted QR decomposition of the weighted Jacobian.
 */
@Deprecated
public class LeastSquaresOptimizer extends AbstractOptimizer
{


	/**
	 * Solves the scaled linear least squares problem for the current
	 * Levenberg-Marquardt parameter and stores the result in
	 * {@link #solution}.
	 * 
	 * @param b
	 *            right-hand side vector
	 * @param diag
	 *            diagonal scaling
	 * @param w1
	 *            work array, receives the diagonal of the triangular factor
	 * @param w2
	 *            work array
	 */
	private void solveLinear(double[] b, double[] diag,
							 double[] w1, double[] w2)
	{
		int nSing = this.activeCount;

		// copy R and Qtb into perm., Wa and Xa
		for (int i = 0; i < this.activeCount; ++i)
		{
			final int pivotI = this.permutation[i];
			for (int j = i + 1; j < this.activeCount; ++j)
			{
				this.jacobian[j][pivotI] = this.jacobian[i][this.permutation[j]];
			}
			this.solution[i] = this.diag[pivotI];
			w2[i] = b[i];
		}

		// eliminate the diagonal matrix d using a Givens rotation
		for (int i = 0; i < this.activeCount; ++i)
		{
			// prepare the row of d to be eliminated, locating the
			// diagonal element using p from the QR factorization
			final int l = this.permutation[i];
			final double dii = diag[l];
			if (dii != 0.0)
			{
				Arrays.fill(w1, i + 1, w1.length, 0.0);
			}
			w1[i] = dii;

			// the transformations to eliminate the row of d
			// modify only a single element of Qtb beyond the
			// first n, which is initially null
			double qtbpj = 0.0;
			for (int k = i; k < this.activeCount; ++k)
			{
				final int pivotK = this.permutation[k];
				// determine a Givens rotation which eliminates the
				// appropriate element in the current row of d
				if (w1[k] != 0.0)
				{
					final double a = this.jacobian[k][pivotK];
					double cosine;
					double sine;
					if (MathUtil.abs(a) < MathUtil.abs(w1[k]))
					{
						final double cot = a / w1[k];
						sine = 1.0 / MathUtil.sqrt(1.0 + cot * cot);
						cosine = sine * cot;
					}
					else
					{
						final double tan = w1[k] / a;
						cosine = 1.0 / MathUtil.sqrt(1.0 + tan * tan);
						sine = cosine * tan;
					}

					// compute the modified diagonal element of r and
					// the modified element of (Qtb,0)
					this.jacobian[k][pivotK] = cosine * a + sine * w1[k];
					final double temp = cosine * w2[k] + sine * qtbpj;
					qtbpj = -sine * w2[k] + cosine * qtbpj;
					w2[k] = temp;

					// accumulate the tranformation in the row of s
					for (int j2 = k + 1; j2 < this.activeCount; ++j2)
					{
						final double rkj = this.jacobian[j2][pivotK];
						final double wj = w1[j2];
						this.jacobian[j2][pivotK] = cosine * rkj + sine * wj;
						w1[j2] = -sine * rkj + cosine * wj;
					}
				}
			}
			// store the diagonal element of s and restore
			// the corresponding diagonal element of r

			w1[i] = this.jacobian[i][this.permutation[i]];
			this.jacobian[i][this.permutation[i]] = this.solution[i];
		}

		// solve the triangular system for z, if the system is
		// singular, then obtain a least squares solution
		for (int i = 0; i < this.activeCount; ++i)
		{
			if ((w1[i] == 0.0) && (nSing == this.activeCount))
			{
				nSing = i;
			}
			if (nSing < this.activeCount)
			{
				w2[i] = 0;
			}
		}

		for (int i = nSing - 1; i >= 0; --i)
		{
			final int pivotI = this.permutation[i];
			double sum = 0;
			for (int j = i + 1; j < nSing; ++j)
			{
				sum += this.jacobian[j][pivotI] * w2[j];
			}
			w2[i] = (w2[i] - sum) / w1[i];
		}

		// permute the components of z back to components of solution
		for (int i = 0; i < this.solution.length; ++i)
		{
			this.solution[this.permutation[i]] = w2[i];
		}
	}

	private static final double SMALL_VALUE = 2 * Constants3.EPSILON;
	private final double initialStep;

	private final double relTolerance;
	private final double fTolerance;
	private final double stopThreshold;
	private final double pivotTolerance;
	private int activeCount; // number of solved columns (minimum of rows and columns)
	private double[] scale; // Jacobian column norms
	private double[][] jacobian; // R factor of QR
	private double[] diag; // diagonal of R
	private double[] invDiag; // Householder scaling factors
	private int[] permutation; // pivoting
	private double[] solution; // step direction
	private double lambda; // Levenberg-Marquardt parameter
	private double[] gradient;

	private int rank;

	public LeastSquaresOptimizer(double initialStep,
			double relTolerance,
			double fTolerance,
			double stopThreshold,
			double pivotTolerance)
	{
		super(null);
		this.initialStep = initialStep;
		this.relTolerance = relTolerance;
		this.fTolerance = fTolerance;
		this.stopThreshold = stopThreshold;
		this.pivotTolerance = pivotTolerance;
	}

	/**
	 * Creates an optimizer with an initial step bound of 100, tolerances of
	 * 1e-10 and the default pivot threshold.
	 */
	public LeastSquaresOptimizer()
	{
		this(100, 1e-10, 1e-10, 1e-10, Constants3.SAFE_MIN);
	}

	/**
	 * Runs the optimization.
	 * 
	 * @return the value returned from {@link #optimize()}
	 */
	@Override
	public Object doOptimize()
	{
		return optimize();
	}

	public LeastSquaresOptimizer(PairPredicate<ImageSpec> checker)
	{
		this(100, checker, 1e-10, 1e-10, 1e-10, Constants3.SAFE_MIN);
	}

	private void checkNoBounds()
	{
		if ((getLowerBound() != null) || (getUpperBound() != null))
		{
			throw new LocalizedRuntimeException(ErrorMessages.BOUNDS_UNSUPPORTED);
		}
	}

	/**
	 * Creates an optimizer with an initial step bound of 100, the given
	 * tolerances and the default pivot threshold.
	 * 
	 * @param relTolerance
	 *            relative tolerance on the cost reduction
	 * @param fTolerance
	 *            tolerance on the step bound
	 * @param stopThreshold
	 *            threshold on the orthogonality between residuals and
	 *            Jacobian columns
	 */
	public LeastSquaresOptimizer(double relTolerance,
			double fTolerance,
			double stopThreshold)
	{
		this(100, relTolerance, fTolerance, stopThreshold, Constants3.SAFE_MIN);
	}

	public LeastSquaresOptimizer(double ia,
			PairPredicate<ImageSpec> checker,
			double ra,
			double ta,
			double ea,
			double ba)
	{
		super(checker);
		this.initialStep = ia;
		this.relTolerance = ra;
		this.fTolerance = ta;
		this.stopThreshold = ea;
		this.pivotTolerance = ba;
	}

	/**
	 * Solves an over-determined system of equations using the
	 * Levenberg-Marquardt algorithm.
	 */
	public ImageSpec optimize()
	{
		checkNoBounds();

		final int nR = getTarget().length;
		double[] variables = getStartPoint();
		final int nC = variables.length;
		this.activeCount = MathUtil.min(nR, nC);
		this.diag = new double[nC];
		this.scale = new double[nC];
		this.invDiag = new double[nC];
		this.permutation = new int[nC];
		this.solution = new double[nC];

		double deltaBound = 0;
		double normOfDiagonal = 0;
		double[] scaling = new double[nC];
		double[] oldVariables = new double[nC];
		double[] oldGradient = new double[nR];
		double[] oldObjective = new double[nR];
		double[] residuals = new double[nR];

		double[] work1 = new double[nC];
		double[] work2 = new double[nC];
		double[] work3 = new double[nC];

		final MatrixType weightedResidualJacobian = getWeightSquareRoot();
		double[] currentObjective = computeObjectiveValue(variables);
		double[] currentResiduals = computeResiduals(currentObjective);
		ImageSpec current = new ImageSpec(variables, currentObjective);
		double currentCost = computeCost(currentResiduals);

		this.lambda = 0;
		boolean firstIteration = true;
		PairPredicate<ImageSpec> checker = getConvergenceChecker();

		// iterate until convergence is reached
		while (true)
		{
			incrementIterationCount();
			final ImageSpec previous = current;

			// build the linear problem
			decompose(computeWeightedJacobian(variables));
			gradient = weightedResidualJacobian.operate(currentResiduals);

			for (int i = 0; i < nR; ++i)
			{
				residuals[i] = gradient[i];
			}

			// multiply by the transposed Q factor
			applyTransform(residuals);

			// restore the diagonal of R into the decomposed matrix
			for (int i = 0; i < this.activeCount; ++i)
			{
				final int pivot = this.permutation[i];
				jacobian[i][pivot] = diag[pivot];
			}

			if (firstIteration)
			{
				normOfDiagonal = 0;
				for (int i = 0; i < nC; ++i)
				{
					double diagI = this.scale[i];
					if (diagI == 0)
					{
						diagI = 1;
					}
					final double xi = diagI * variables[i];
					normOfDiagonal += xi * xi;
					scaling[i] = diagI;
				}
				normOfDiagonal = MathUtil.sqrt(normOfDiagonal);

				// initialize the step bound delta

				deltaBound = (normOfDiagonal == 0) ? initialStep : (initialStep * normOfDiagonal);
			}

			// check orthogonality between function vector and jacobian columns
			double maxCosine = 0;
			if (currentCost != 0)
			{
				for (int i = 0; i < activeCount; ++i)
				{
					final int pivotI = this.permutation[i];
					final double norm = this.scale[pivotI];

					if (norm != 0)
					{
						double sum = 0;
						for (int j = 0; j <= i; ++j)
						{
							sum += jacobian[j][pivotI] * residuals[j];
						}
						maxCosine = MathUtil.max(maxCosine, MathUtil.abs(sum) / (norm * currentCost));
					}
				}
			}
			if (maxCosine <= this.stopThreshold)
			{
				setCost(currentCost);
				return current;
			}

			// rescale if necessary
			for (int i = 0; i < nC; ++i)
			{
				scaling[i] = MathUtil.max(scaling[i], this.scale[i]);
			}

			// inner loop

			for (double ratio = 0; ratio < 1.0e-4; )
			{
				// save the state
				for (int p = 0; p < this.activeCount; ++p)
				{
					final int pivotP = this.permutation[p];
					oldVariables[pivotP] = variables[pivotP];
				}
				final double previousCost = currentCost;
				double[] tmpVec = gradient;
				gradient = oldGradient;
				oldGradient = tmpVec;
				tmpVec = currentObjective;
				currentObjective = oldObjective;
				oldObjective = tmpVec;

				// determine the Levenberg-Marquardt parameter
				updateStep(residuals, deltaBound, scaling,
						work1, work2, work3);

				// compute the new point and the norm of the evolution direction
				double lmNorm = 0;
				for (int i = 0; i < this.activeCount; ++i)
				{
					final int pivotI = this.permutation[i];
					solution[pivotI] = -this.solution[pivotI];
					variables[pivotI] = oldVariables[pivotI] + this.solution[pivotI];
					final double di = scaling[pivotI] * this.solution[pivotI];
					lmNorm += di * di;
				}
				lmNorm = MathUtil.sqrt(lmNorm);

				// on the first iteration, adjust the initial step bound.
				if (firstIteration)
				{
					deltaBound = MathUtil.min(deltaBound, lmNorm);
				}

				// Evaluate the function at x + p and calculate its norm.
				currentObjective = computeObjectiveValue(variables);
				currentResiduals = computeResiduals(currentObjective);
				current = new ImageSpec(variables, currentObjective);
				currentCost = computeCost(currentResiduals);

				// compute the scaled actual reduction
				double actRed = -1.0;
				if (0.1 * currentCost < previousCost)
				{
					final double r = currentCost / previousCost;
					actRed = 1.0 - r * r;
				}

				// compute the scaled predicted reduction
				// and the scaled directional derivative
				for (int j = 0; j < this.activeCount; ++j)
				{
					final int pivotJ = this.permutation[j];
					final double dirJ = this.solution[pivotJ];
					work1[j] = 0;
					for (int i = 0; i <= j; ++i)
					{
						work1[i] += jacobian[i][pivotJ] * dirJ;
					}
				}
				double coeff1 = 0;
				for (int j = 0; j < this.activeCount; ++j)
				{
					coeff1 += work1[j] * work1[j];
				}
				final double pc2 = previousCost * previousCost;
				coeff1 = coeff1 / pc2;
				final double coeff2 = this.lambda * lmNorm * lmNorm / pc2;
				final double preRed = coeff1 + 2 * coeff2;
				final double dirDer = -(coeff1 + coeff2);

				// ratio of the actual to the predicted reduction
				ratio = (preRed == 0) ? 0 : (actRed / preRed);

				// update the step bound
				if (ratio <= 0.25)
				{
					double tmp =
							(actRed < 0) ? (0.5 * dirDer / (dirDer + 0.5 * actRed)) : 0.5;
					if ((0.1 * currentCost >= previousCost) || (tmp < 0.1))
					{
						tmp = 0.1;
					}
					deltaBound = tmp * MathUtil.min(deltaBound, 10.0 * lmNorm);
					this.lambda /= tmp;
				}
				else if ((this.lambda == 0) || (ratio >= 0.75))
				{
					deltaBound = 2 * lmNorm;
					this.lambda *= 0.5;
				}

				// test for successful iteration.
				if (ratio >= 1.0e-4)
				{
					// successful iteration, update the norm
					firstIteration = false;
					normOfDiagonal = 0;
					for (int i = 0; i < nC; ++i)
					{
						final double xK = scaling[i] * variables[i];
						normOfDiagonal += xK * xK;
					}
					normOfDiagonal = MathUtil.sqrt(normOfDiagonal);
					// tests for convergence.
					if (checker != null)
					{
						if (checker.test(getIterations(), previous, current))
						{
							setCost(currentCost);
							return current;
						}
					}
				}
				else
				{
					// failed iteration, reset the previous values
					currentCost = previousCost;
					for (int i = 0; i < this.activeCount; ++i)
					{
						final int pivotI = this.permutation[i];
						variables[pivotI] = oldVariables[pivotI];
					}
					tmpVec = gradient;
					gradient = oldGradient;
					oldGradient = tmpVec;
					tmpVec = currentObjective;
					currentObjective = oldObjective;
					oldObjective = tmpVec;
					current = new ImageSpec(variables, currentObjective);

				}

				// tests for termination and stringent tolerances
				if (((MathUtil.abs(actRed) <= this.relTolerance) && (preRed <= this.relTolerance) &&
						(ratio <= 2.0)) || (deltaBound <= this.fTolerance * normOfDiagonal))
				{
					setCost(currentCost);
					return current;
				}
				else if ((MathUtil.abs(actRed) <= SMALL_VALUE) &&
						(preRed <= SMALL_VALUE) && (ratio <= 2.0))
				{
					throw new OptimizationException(
							ErrorMessages.RELATIVE_TOLERANCE_TOO_SMALL,
							relTolerance
					);
				}
				else if (deltaBound <= SMALL_VALUE * normOfDiagonal)
				{
					throw new OptimizationException(
							ErrorMessages.STEP_TOLERANCE_TOO_SMALL,
							fTolerance
					);
				}
				else if (maxCosine <= SMALL_VALUE)
				{
					throw new OptimizationException(
							ErrorMessages.ORTHOGONALITY_TOLERANCE_TOO_SMALL,
							stopThreshold
					);
				}
			}
		}
	}

	/**
	 * Decomposes the negated matrix in place using Householder transforms
	 * with column pivoting. Afterwards {@link #jacobian} holds the
	 * Householder vectors, {@link #diag} the diagonal of R,
	 * {@link #invDiag} the Householder scaling factors, {@link #permutation}
	 * the column order, {@link #scale} the column norms and {@link #rank}
	 * the detected rank.
	 * 
	 * @param matrix
	 *            Matrix to decompose.
	 * @throws OptimizationException
	 *             if non-finite values are encountered.
	 */
	private void decompose(final MatrixType matrix)
			throws OptimizationException
	{
		jacobian = matrix.scalarMultiply(-1).getData();
		final int m = jacobian.length;
		final int n = jacobian[0].length;
		for (int i = 0; i < n; ++i)
		{
			this.permutation[i] = i;
			double norm2 = 0;
			for (int j = 0; j < m; ++j)
			{
				final double aji = jacobian[j][i];
				norm2 += aji * aji;
			}
			this.scale[i] = MathUtil.sqrt(norm2);
		}

		for (int i = 0; i < n; ++i)
		{
			int nextColumn = -1;
			double ak2 = Double.NEGATIVE_INFINITY;
			for (int j = i; j < n; ++j)
			{
				double norm2 = 0;
				for (int k = i; k < m; ++k)
				{
					final double aki = jacobian[k][this.permutation[j]];
					norm2 += aki * aki;
				}
				if (Double.isInfinite(norm2) || Double.isNaN(norm2))
				{
					throw new OptimizationException(ErrorMessages.NON_FINITE_JACOBIAN,
							Integer.valueOf(m),
							Integer.valueOf(n));
				}
				if (norm2 > ak2)
				{
					nextColumn = j;
					ak2 = norm2;
				}
			}
			if (ak2 <= this.pivotTolerance)
			{
				this.rank = i;
				return;
			}
			int pk = this.permutation[nextColumn];
			this.permutation[nextColumn] = this.permutation[i];
			this.permutation[i] = pk;

			final double akk = jacobian[i][pk];
			final double alpha = (akk > 0) ? -MathUtil.sqrt(ak2) : MathUtil.sqrt(ak2);
			final double betak = 1.0 / (ak2 - akk * alpha);
			this.invDiag[pk] = betak;
			this.diag[pk] = alpha;
			jacobian[i][pk] -= alpha;

			for (int dk = n - 1 - i; dk > 0; --dk)
			{
				double gamma = 0;
				for (int j = i; j < m; ++j)
				{
					gamma += jacobian[j][pk] * jacobian[j][this.permutation[i + dk]];
				}
				gamma *= betak;
				for (int j = i; j < m; ++j)
				{
					jacobian[j][this.permutation[i + dk]] -= gamma * jacobian[j][pk];
				}
			}
		}
		this.rank = this.activeCount;
	}

	/**
	 * Compute the product Qt.vector
	 * 
	 * @param vector
	 *            array
	 * 
	 */
	private void applyTransform(double[] vector)
	{
		final int m = jacobian.length;
		final int n = jacobian[0].length;
		for (int i = 0; i < n; ++i)
		{
			final int pk = this.permutation[i];
			double gamma = 0;
			for (int j = i; j < m; ++j)
			{
				gamma += jacobian[j][pk] * vector[j];
			}
			gamma *= invDiag[pk];
			for (int j = i; j < m; ++j)
			{
				vector[j] -= gamma * jacobian[j][pk];
			}
		}
	}

	/**
	 * Determines the Levenberg-Marquardt parameter and the step direction,
	 * stored in {@link #lambda} and {@link #solution}.
	 * 
	 * @param qy
	 *            array containing qTy
	 * @param delta
	 *            upper bound on the euclidean norm of diagR * solution
	 * @param diagR
	 *            scaling diagonal
	 * @param work1
	 *            work array
	 * @param work2
	 *            work array
	 * @param work3
	 *            work array
	 */
	private void updateStep(final double[] qy, final double delta,
							final double[] diagR,
							final double[] work1, final double[] work2,
							final double[] work3)
	{
		final int nC = jacobian[0].length;
		// compute and store in x the gauss-newton direction, if the
		// jacobian is rank-deficient, obtain a least squares solution
		for (int j = 0; j < this.rank; ++j)
		{
			solution[this.permutation[j]] = qy[j];
		}
		for (int j = this.rank; j < nC; ++j)
		{
			solution[this.permutation[j]] = 0;
		}
		for (int k = this.rank - 1; k >= 0; --k)
		{
			final int pk = this.permutation[k];
			final double ypk = solution[pk] / diag[pk];
			for (int i = 0; i < k; ++i)
			{
				solution[this.permutation[i]] -= ypk * jacobian[i][pk];
			}
			solution[pk] = ypk;
		}

		// evaluate the function at the origin, and test
		// for acceptance of the Gauss-Newton direction
		double previousFP = 0;
		for (int j = 0; j < this.activeCount; ++j)
		{
			final int pj = this.permutation[j];
			final double dpj = diagR[pj];
			final double sj = dpj * this.solution[pj];
			work1[pj] = sj;
			previousFP += sj * sj;
		}
		previousFP = MathUtil.sqrt(previousFP);
		double fp = (previousFP - delta);

		// if the Gauss-Newton direction is acceptable, the step is returned
		if (fp <= 0.1 * delta)
		{
			lambda = 0;
			return;
		}

		// if the jacobian has full rank, compute a lower bound for lambda
		double parl = 0;
		if (this.rank == this.activeCount)
		{
			for (int j = 0; j < this.activeCount; ++j)
			{
				final int pj = this.permutation[j];
				work1[pj] *= diagR[pj] / previousFP;
			}
			double sum = 0;
			for (int j = 0; j < this.activeCount; ++j)
			{
				final int pj = this.permutation[j];
				double sum1 = 0.0;
				for (int i = 0; i < j; ++i)
				{
					sum1 += jacobian[i][pj] * work1[this.permutation[i]];
				}
				final double deltaJ = (work1[pj] - sum1) / diag[pj];
				work1[pj] = deltaJ;
				sum += deltaJ * deltaJ;
			}
			parl = fp / (delta * sum);

		}

		// compute an upper bound for lambda from the scaled gradient norm
		double sum2 = 0.0;
		for (int j = 0; j < this.activeCount; ++j)
		{
			final int pj = this.permutation[j];
			double sum = 0.0;
			for (int i = 0; i <= j; ++i)
			{
				sum += jacobian[i][pj] * qy[i];
			}
			sum /= diagR[pj];
			sum2 += sum * sum;
		}
		double gNorm = MathUtil.sqrt(sum2);
		double paru = gNorm / delta;
		if (paru == 0)
		{
			paru = Constants3.SAFE_MIN / MathUtil.min(delta, 0.1);
		}

		// if the input par lies outside of the interval (parl,paru),
		// set par to the closer endpoint
		this.lambda = MathUtil.min(paru, MathUtil.max(this.lambda, parl));
		if (this.lambda == 0)
		{
			this.lambda = gNorm / previousFP;
		}

		for (int countdown = 10; countdown >= 0; --countdown)
		{

			// evaluate the function at the current value of lambda
			if (this.lambda == 0)
			{
				this.lambda = MathUtil.max(Constants3.SAFE_MIN, 0.001 * paru);
			}
			final double sPar = MathUtil.sqrt(this.lambda);
			for (int j = 0; j < this.activeCount; ++j)
			{
				final int pj = this.permutation[j];
				work1[pj] = sPar * diagR[pj];
			}
			solveLinear(qy, work1, work2, work3);

			previousFP = 0;
			for (int j = 0; j < this.activeCount; ++j)
			{
				final int pj = this.permutation[j];
				final double dpJ = diagR[pj];
				final double sJ = dpJ * this.solution[pj];
				work3[pj] = sJ;
				previousFP += sJ * sJ;
			}
			previousFP = MathUtil.sqrt(previousFP);
			final double previousFP0 = fp;
			fp = previousFP - delta;

			// if the function is close enough to zero, we have found lambda
			if ((MathUtil.abs(fp) <= 0.1 * delta) ||
					((parl == 0) && (fp <= previousFP0) &&
							(previousFP0 < 0)))
			{
				return;
			}

			// compute the derivative of the function at lambda
			for (int j = 0; j < this.activeCount; ++j)
			{
				final int pj = this.permutation[j];
				work1[pj] = work3[pj] * diagR[pj] / previousFP;
			}
			for (int j = 0; j < this.activeCount; ++j)
			{
				final int pj = this.permutation[j];
				work1[pj] /= work2[j];
				final double tmp = work1[pj];
				for (int i = j + 1; i < this.activeCount; ++i)
				{
					work1[this.permutation[i]] -= jacobian[i][pj] * tmp;
				}
			}
			sum2 = 0.0;
			for (int j = 0; j < this.activeCount; ++j)
			{
				final double sJ = work1[this.permutation[j]];
				sum2 += sJ * sJ;
			}
			double correction = fp / (delta * sum2);

			// depending on the sign of the function, update parl or paru.
			if (fp > 0)
			{
				parl = MathUtil.max(parl, this.lambda);
			}
			else if (fp < 0)
			{
				paru = MathUtil.min(paru, this.lambda);
			}

			// compute an improved estimate for lambda
			this.lambda = MathUtil.max(parl, this.lambda + correction);

		}

	}

}
