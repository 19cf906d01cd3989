package unnamed;

/**
 * Thrown when the JSON text is malformed or doesn't fit the type read.
 */
public final class JsonSyntaxException extends ParseFailure {
    /**
     * Fixed version number; change it only when the serialized form of this exception changes.
     */
    private static final long serialVersionUID = 1L;

    public JsonSyntaxException(String msg) {
        super(msg);
    }

    public JsonSyntaxException(Throwable cause) {
        super(cause);
    }
}
