package unnamed;

/**
 * A real function of one variable whose shape is set by parameters, with its gradient with respect to them.
 */
public interface ParametricFunction {

    double value(double x, double... parameters);

    /**
     * One partial derivative per parameter, taken at the same x.
     */
    double[] gradient(double x, double... parameters);
}
