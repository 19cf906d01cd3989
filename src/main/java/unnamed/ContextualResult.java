package unnamed;

/**
 * An evaluation seen through a weight: the square root of the weight matrix multiplies its Jacobian and residuals.
 */
public class ContextualResult implements QueryResult {

    private final QueryResult unweighted;

    private final MatrixType weightSqrt;

    public ContextualResult(QueryResult unweighted, MatrixType weightSqrt) {
        this.unweighted = unweighted;
        this.weightSqrt = weightSqrt;
    }

    public QueryKey getPoint() {
        return unweighted.getPoint();
    }

    /**
     * Residuals come back multiplied by the square root of the weight, so their squared norm is
     * the weighted sum of squares.
     */
    public QueryKey getResiduals() {
        return weightSqrt.operate(unweighted.getResiduals());
    }

    /**
     * The Jacobian is scaled the same way, which keeps it consistent with the weighted residuals.
     */
    public MatrixType getJacobian() {
        return weightSqrt.multiply(unweighted.getJacobian());
    }
}
