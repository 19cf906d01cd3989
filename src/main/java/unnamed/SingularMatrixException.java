package unnamed;

/**
 * A matrix that can't be inverted, or that lacks the shape the decomposition needs.
 */
public class SingularMatrixException extends ProcessException {

    private static final long serialVersionUID = -4206514844735401070L;

    public SingularMatrixException() {
        super(ErrorMessages.SOLVE_FAILED);
    }

    public SingularMatrixException(int rows, int cols) {
        // The row and column counts go into the message as its arguments.
        super(ErrorMessages.SOLVE_FAILED, rows, cols);
    }
}
