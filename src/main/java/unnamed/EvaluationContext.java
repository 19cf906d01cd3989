package unnamed;

/**
 * A polynomial as a parametric function: its parameters are its coefficients, from the constant term up.
 */
public class EvaluationContext implements ParametricFunction {

    public double value(double x, double... parameters) {
        double result = 0;
        // Horner's scheme from the highest coefficient: {1,2,3} at x=2 gives 1+2*2+3*4=17, and no
        // parameters give 0.
        for (int i = parameters.length - 1; i >= 0; i--) {
            result = result * x + parameters[i];
        }
        return result;
    }

    public double[] gradient(double x, double... parameters) {
        // The derivative by the i-th coefficient is x to the i, so x=2 gives {1,2,4}.
        final double[] gradient = new double[parameters.length];
        double xn = 1.0;
        for (int i = 0; i < parameters.length; i++) {
            gradient[i] = xn;
            xn *= x;
        }
        return gradient;
    }
}
