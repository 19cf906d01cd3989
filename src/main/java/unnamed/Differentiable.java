package unnamed;

/**
 * A real function of one variable with parameters, that also gives its gradient with respect to the
 * parameters: the model a curve fit adjusts.
 */
public interface Differentiable {

    double evaluate(double x, double... parameters);

    /**
     * The partial derivatives of the value with respect to each parameter, one per parameter.
     */
    double[] jacobian(double x, double... parameters);
}
