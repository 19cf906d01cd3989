package unnamed;

/**
 * Thrown by the step recorder of a multistep integrator once it holds all the starting steps: it stops the starting
 * integration, and the multistep integrator catches it to go on with its own method.
 */
public class NullCauseException extends RuntimeException {

    private static final long serialVersionUID = -1914085471038046418L;

    public NullCauseException() {
        super((Throwable) null);
    }
}
