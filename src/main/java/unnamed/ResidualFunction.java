package unnamed;

/**
 * A function evaluated from two vectors and a matrix.
 */
public interface ResidualFunction {

    /**
     * Evaluates the function for the given arguments
     * @param $This The first vector
     * @param x The second vector
     * @param x2 The matrix argument
     * @return The result of the evaluation
     */
    BivariateFunction evaluate(double[] $This, double[] x, double[][] x2) 
                            throws EmptyMatrixException, DimensionMismatchException, IllegalArgumentError, InvalidRangeException;

}
