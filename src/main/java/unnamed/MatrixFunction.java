package unnamed;

/**
 * A function of one real variable whose value is a matrix.
 */
public interface MatrixFunction {

    /**
     * The value at x, as an array of rows.
     */
    double[][] evaluate(double x);
}
