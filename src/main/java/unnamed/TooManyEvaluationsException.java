package unnamed;

/**
 * The count of function evaluations went past its maximum.
 */
public class TooManyEvaluationsException extends ConvergenceException {
    private static final long serialVersionUID = 1L;

    /**
     * max is the evaluation limit that was passed, handed to the parent.
     */
    public TooManyEvaluationsException(Number max) {
        super(max);
    }
}
