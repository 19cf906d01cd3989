package unnamed;

/**
 * Thrown when a formula calls a function that is not implemented.
 */
public final class UnsupportedException extends RuntimeException {

    public UnsupportedException(String message) {
        super(message);
    }
}
