package unnamed;

/**
 * Thrown when reading or writing the JSON stream fails.
 */
public final class JsonIOException extends ParseFailure {
    /**
     * Keep at 1 while the serialized form of the exception is unchanged.
     */
    private static final long serialVersionUID = 1L;

    public JsonIOException(String msg) {
        super(msg);
    }

    public JsonIOException(Throwable cause) {
        super(cause);
    }
}
