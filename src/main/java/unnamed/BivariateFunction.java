package unnamed;

/**
 * An interface representing a bivariate real function.
 *
 */
public interface BivariateFunction {
    /**
     * Compute the value of the function.
     *
     * @param x First argument.
     * @param y Second argument.
     * @return the value of the function at {@code x} and {@code y}.
     */
    double apply(double x, double y);
}
