/*
 * Carries a message, and optionally a cause, straight through to ProcessingException without
 * adding state of its own.
 */
package unnamed;

/** A failure to encode a value. */
public class EncodeException extends ProcessingException {

    private static final long serialVersionUID = 1L;

    public EncodeException(String message) {
        super(message);
    }

    public EncodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
