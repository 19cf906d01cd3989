/*
 * Holds the inputs of one optimization run and leaves the search itself to a subclass's
 * doOptimize. solveLegacy and solve both lead to solveWith, which sets the evaluation limit,
 * resets the counter, stores the function and unpacks the parameter objects. It then checks the
 * matrix rows against the start point, copies the matrix diagonal and calls doOptimize. Subclasses
 * reach the function through evaluateAt, which charges each call to the shared counter. Fields
 * persist between runs, so a parameter type left out of a later call keeps its earlier value.
 */
package unnamed;

@Deprecated
public abstract class AbstractSolver3<FUNC extends Backing> implements ExtendedIntegrator<FUNC>
{
	private MatrixType matrix;
	private FUNC function;
	/**
	 * Main diagonal of the matrix, rebuilt by computeDiagonal on every solveWith call.
	 */
	private @Deprecated double[] diagonal;
	private double[] weights;
	public final ConvergenceChecker evaluations;
	private double[] initial;
	private PairTest<Point3> results;

	public int size()
	{
		return evaluations.size();
	}

	public int capacity()
	{
		return evaluations.capacity();
	}

	/**
	 * Rejects any null argument and a start point whose length differs from startSigma; the weight
	 * length is not compared here.
	 */
	@Deprecated public Point3 solveLegacy(int maxEvaluations, FUNC f, double[] startPoint,
		double[] startSigma, double[] weight)
	{
		if (f == null)
		{
			throw new NullMatrixException();
		}

		if (startPoint == null)
		{
			throw new NullMatrixException();
		}

		if (startSigma == null)
		{
			throw new NullMatrixException();
		}

		if (weight == null)
		{
			throw new NullMatrixException();
		}

		if (startPoint.length != startSigma.length)
		{
			throw new DimensionMismatchException(startPoint.length, startSigma.length);
		}

		return solveWith(maxEvaluations, f, new DoubleVector2(startPoint),
			new MatrixArgument(startSigma), new WeightsArgument(weight));
	}

	public PairTest<Point3> getPairs()
	{
		return results;
	}

	@Deprecated public Point3 optimizeLegacy(int maxEvalCount, FUNC f, double[] t,
		double[] startSigma, double[] weight)
	{
		return solveLegacy(maxEvalCount, f, t, startSigma, weight);
	}

	public void computeDiagonal()
	{
		// One entry per start-point coordinate; checkDimension has already matched that count to
		// the matrix rows, so a 3-element start reads entries (0,0), (1,1) and (2,2).
		final int nC = initial.length;
		diagonal = new double[nC];
		for (int i = 0; i < nC; ++i)
		{
			diagonal[i] = matrix.getEntry(i, i);
		}
	}

	private void checkDimension()
	{
		if (initial.length != matrix.getRowDimension())
		{
			throw new DimensionMismatchException(initial.length, matrix.getRowDimension());
		}
	}

	private void readParameters(Vectorial... parameters)
	{
		// Unrecognized parameter types are skipped, and a later parameter of the same type
		// replaces an earlier one.
		for (Vectorial param : parameters)
		{
			if (param instanceof DoubleVector2)
			{
				DoubleVector2 vector = (DoubleVector2) param;
				initial = vector.getValues();
			}
			else if (param instanceof MatrixArgument)
			{
				MatrixArgument matrix = (MatrixArgument) param;
				this.matrix = matrix.getMatrix();
			}
			else if (param instanceof WeightsArgument)
			{
				WeightsArgument wParam = (WeightsArgument) param;
				weights = wParam.getWeights();
			}
		}
	}

	public Point3 solve(int maxEval, FUNC f, Vectorial... parameters)
			throws SolverException, DimensionMismatchException
	{
		return solveWith(maxEval, f, parameters);
	}

	@Deprecated public double[] getDiagonal()
	{
		return diagonal;
	}

	public Point3 solveWith(int maxEval, FUNC f, Vectorial... parameters)
			throws SolverException, DimensionMismatchException
	{
		// Order matters: the counter is reset before any evaluation, and the dimension check and
		// the diagonal both need the fields that readParameters sets.
		evaluations.setMaxEvaluations(maxEval);
		evaluations.reset();
		function = f;
		readParameters(parameters);
		checkDimension();
		computeDiagonal();
		return doOptimize();
	}

	public MatrixType getJacobian()
	{
		return matrix.copy();
	}

	@Deprecated public double[] getInitial()
	{
		return initial;
	}

	public AbstractSolver3(PairTest<Point3> terms)
	{
		evaluations = new ConvergenceChecker();
		results = terms;
	}

	public double[] evaluateAt(double[] output)
	{
		try
		{
			// A failed evaluation check surfaces as SolverException carrying the checker's limit.
			evaluations.checkEvaluations();
		}
		catch (ConvergenceException e)
		{
			throw new SolverException(e.getLimit());
		}

		return function.value(output);
	}

	public double[] getInitialCopy()
	{
		return (double[]) initial.clone();
	}

	@Deprecated public AbstractSolver3()
	{
		this(new PairToleranceChecker<Point3>());
	}

	public double[] getWeightsCopy()
	{
		return (double[]) weights.clone();
	}

	public abstract Point3 doOptimize();

	public FUNC getFunction()
	{
		return function;
	}
}
