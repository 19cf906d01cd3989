package unnamed;

/**
 * The Jacobian of a vector model at a point: one row per model value, one column per parameter.
 */
public interface JacobianFunction {

    /**
     * For m model values and n parameters, returns m rows of n entries.
     */
    double[][] value(double[] point);
}
