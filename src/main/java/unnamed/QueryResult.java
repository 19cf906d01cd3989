package unnamed;

/**
 * A least-squares model evaluated at one point: the point, the residuals (observed minus model values) and the
 * Jacobian of the model there.
 */
public interface QueryResult {

    /**
     * The point the residuals and the Jacobian were evaluated at.
     */
    QueryKey getPoint();

    /**
     * Each entry is observed minus model, so a positive entry means the model falls below the
     * observation.
     */
    QueryKey getResiduals();

    MatrixType getJacobian();
}
