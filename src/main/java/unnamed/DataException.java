/*
 * An EvalException subtype for data errors, offering the usual constructors taking no arguments, a
 * message, a cause, or both.
 */
package unnamed;

public class DataException
extends EvalException {
    public DataException() {
    }

    public DataException(String message) {
        super(message);
    }

    public DataException(Throwable cause) {
        super(cause);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
