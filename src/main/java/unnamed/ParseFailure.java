package unnamed;

/**
 * Thrown when JSON text or a JSON tree can't be turned into the value asked for.
 */
public class ParseFailure extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ParseFailure(String msg) {
        super(msg);
    }

    public ParseFailure(String msg, Throwable cause) {
        super(msg, cause);
    }

    /**
     * The message is taken from the cause, as RuntimeException(Throwable) does.
     */
    public ParseFailure(Throwable cause) {
        super(cause);
    }
}
