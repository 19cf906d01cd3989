/*
 * An unchecked exception whose cause is explicitly null, which also leaves its message null.
 */
package unnamed;

public class UnknownCauseException
extends RuntimeException {
    private static final long serialVersionUID = -1914085471038046418L;

    public UnknownCauseException() {
        super((Throwable)null);
    }
}
