package unnamed;

/**
 * A system of first order ordinary differential equations y' = f(t, y).
 */
public interface OdeSystem {

    /** The dimension of the state. */
    int getDimension();

    /** Computes the derivatives yDot of the state y at time t. */
    void computeDerivatives(double t, double[] y, double[] yDot) throws ConvergenceException, DimensionMismatchException;
}
