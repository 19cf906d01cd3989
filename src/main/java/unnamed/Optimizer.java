/*
 * Least-squares regression over a decomposition of the design matrix. Setting a design or loading
 * data rebuilds the decomposition, and coefficients, residual sums and fit ratios are read from it
 * afterwards. Until a design is set, decomposition is null and estimateCoefficients throws
 * NullPointerException.
 */
package unnamed;

public class Optimizer extends AbstractRegression
{

	public Optimizer()
	{
		this(0.0D);
	}

	public Optimizer(double threshold)
	{
		decomposition = null;
		tolerance = threshold;
	}

	public double ratio()
	{
		// One minus the residual sum of squares over scaleFactor; for example, a statistic of 2
		// and a scaleFactor of 20 give 0.9.
		return 1.0D - statistic() / scaleFactor();
	}

	public void compute(double[] y, double[][] x)
		throws DataException
	{
		validate(x, y);
		setResponse(y);
		setDesign(x);
	}

	public double adjustedRatio()
	{
		double num = (double)getDesign().getRowCount();
		// With n=10 rows, p=3 columns, statistic 2 and scaleFactor 20, the intercept branch gives
		// 1 − 2·9/(20·7) ≈ 0.871; when n equals p the divisor is zero, giving an infinite or NaN
		// result.
		if(hasNoIntercept())
			return 1.0D - (1.0D - ratio()) * (num / (num - (double)getDesign().getColumnCount()));
        else
            return 1.0D - (statistic() * (num - 1.0D)) / (scaleFactor() * (num - (double)getDesign().getColumnCount()));
	}

	@Override
	public NumericVector estimateCoefficients()
	{
		return decomposition.getSolver().solve(getResponse());
	}

	public double scaleFactor()
	{
		if(hasNoIntercept())
			return ArrayStats.sumOfSquares(getResponse().toArray());
		else
			return new CenteredSquares().evaluate(getResponse().toArray());
	}

	public Matrix projectionMatrix()
	{
		Matrix orthogonal = decomposition.getOrthogonal();
		int rank = decomposition.getTriangular().getColumnCount();
		int size = orthogonal.getColumnCount();
		// A diagonal selector with ones in the first rank positions makes Q·S·Qᵀ project onto the
		// first rank columns of Q; with size 4 and rank 2, S is diag(1,1,0,0).
		DenseMatrix selector = new DenseMatrix(size, size);
		double[][] selectorData = selector.getDataRef();
		// identity on the first rank diagonal entries, zero elsewhere
		for(int row = 0; row < size; row++)
		{
			for(int col = 0; col < size; col++)
			{
				if(row == col && row < rank)
					selectorData[row][col] = 1.0D;
				else
					selectorData[row][col] = 0.0D;
			}
		}
		return orthogonal.multiply(selector).multiply(orthogonal.transpose());
	}

	@Override
	public void setDesign(double[][] x)
	{
		super.setDesign(x);
		decomposition = new Decomposition(getDesign(), tolerance);
	}

	public double statistic()
	{
		NumericVector residuals = getResiduals();
		return residuals.dot(residuals);
	}

	@Override
	public void loadData(double[] y, int start, int length)
	{
		super.loadData(y, start, length);
		decomposition = new Decomposition(getDesign(), tolerance);
	}

	@Override
	public Matrix estimateCoefficientVariance()
	{
		int p = getDesign().getColumnCount();
		p--;
		Matrix triangular = decomposition.getTriangular().getSubMatrix(0, p, 0, p);
		Matrix inverse = (new SolverDecomposition(triangular)).getSolver().getInverse();
		return inverse.multiply(inverse.transpose());
	}

	private Decomposition decomposition;
	private final double tolerance;
}
