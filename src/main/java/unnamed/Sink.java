package unnamed;

/**
 * This interface should be implemented by all sinks that get input from
 * differential equations integrators.
 *
 */
public interface Sink
    extends OutputHandler {

    /**
     * Handles the state at the given point.
     *
     * @param x current point
     * @param xa first state array
     * @param a0 second state array
     * @param c text argument
     * @param y output array
     */
    void evaluate(double x, double[] xa, double[] a0, String c, double[] y) throws DimensionMismatchException, ConvergenceException, EvaluationException;
}
