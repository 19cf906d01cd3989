package unnamed;

/**
 * A solver or an integrator used up its maximal number of function evaluations.
 */
public class SolverException extends ConvergenceException {

    private static final long serialVersionUID = 1L;

    public SolverException(Number max) {
        // max is the evaluation limit that was reached.
        super(max);
    }
}
