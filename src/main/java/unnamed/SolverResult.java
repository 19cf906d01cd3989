package unnamed;

/**
 * A least-squares problem evaluated at a point: the residuals and the Jacobian from which {@link AbstractSolver2}
 * computes the cost, the RMS and the covariances.
 */
public interface SolverResult {

    /** The residuals at the point. */
    double[] getValues();

    /** The Jacobian at the point. */
    MatrixType buildMatrix();
}
