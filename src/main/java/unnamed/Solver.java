package unnamed;

/**
 * Interface for ODE solvers.
 *
 */
public interface Solver 
extends BaseSolver {
    /**
     * Solves an Ordinary Differential Equation problem and
     * stores the results.
     *
     * @param equations
     * @param t0
     * @param y0
     * @param t
     * @param x1
     * @param x
     * @param y
     * @throws LocalizedArgumentException at least one of the arguments is invalid
     * @throws OutOfBoundsException the integration cannot be performed
     */
    void solve(OdeSystem equations, double t0, double[] y0, double[] t, double x1, double[] x, double[] y) throws OutOfBoundsException, LocalizedArgumentException;
}
