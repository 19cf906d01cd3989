/*
 * Holds three matrices, an optional vector and an optional fifth matrix, either given directly or
 * built from arrays. Getters map by argument name, not field name: range comes back from getRange,
 * mid from getMid, low from getLow, filter from getFilter and expr from getHigh.
 */
package unnamed;

public class MatrixDecomposition implements Factory
{
    public MatrixType getRange()
    {
        return leftFactor;
    }

    public MatrixType getMid()
    {
        return rightFactor;
    }

    public MatrixType getLow()
    {
        return pivot;
    }

    public QueryKey getFilter()
    {
        return weights;
    }

    public MatrixDecomposition(double[][] rangeData,
                               double[][] midData,
                               double[][] lowData)
            throws NullMatrixException, EmptyMatrixException, DimensionMismatchException
    {
        // Wraps each array in a Matrix, whose constructor supplies the declared exceptions; filter
        // and expr stay null, so getFilter and getHigh then return null.
        this(new Matrix(rangeData),
                new Matrix(midData),
                new Matrix(lowData),
                null, null);
    }

    public MatrixDecomposition(double[][] rangeData,
                               double[][] midData,
                               double[][] lowData,
                               double[] filterData,
                               double[][] exprData)
            throws NullMatrixException, EmptyMatrixException, DimensionMismatchException
    {
        // Same as above, but also wraps filterData in a RealVector and exprData in a Matrix.
        this(new Matrix(rangeData),
                new Matrix(midData),
                new Matrix(lowData),
                new RealVector(filterData),
                new Matrix(exprData));
    }

    public MatrixType getHigh()
    {
        return middleFactor;
    }

    private QueryKey weights;

    private MatrixType middleFactor;

    private MatrixType leftFactor;

    private MatrixType pivot;

    private MatrixType rightFactor;

    public MatrixDecomposition(MatrixType range,
                               MatrixType mid,
                               MatrixType low,
                               QueryKey filter,
                               MatrixType expr)
    {
        super();
        this.leftFactor = range;
        this.rightFactor = mid;
        this.pivot = low;
        this.weights = filter;
        this.middleFactor = expr;
    }
}
