/*
 * Checked exception offering the four standard constructor forms, each forwarding an optional
 * message and cause unchanged to Exception.
 */
package unnamed;

public class ProcessingException extends Exception {

    private static final long serialVersionUID = 1L;

    public ProcessingException() {
    }

    public ProcessingException( final Throwable causedBy ) {
        super(causedBy);
    }

    public ProcessingException( final String message ) {
        super(message);
    }

    public ProcessingException( final String message, final Throwable causedBy ) {
        super(message, causedBy);
    }

}
