package unnamed;

/**
 * A real function of several variables: the function an optimizer minimizes or maximizes.
 */
public interface Objective {

    /**
     * Returns the function's value at the given point.
     */
    double evaluate(double[] point);
}
