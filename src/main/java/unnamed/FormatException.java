package unnamed;

/**
 * Thrown when a record's data doesn't have the form its kind of record needs.
 */
public class FormatException extends RuntimeException {

    /**
     * The exception is unchecked, so callers need not declare or catch it.
     */
    public FormatException(String message) {
        super(message);
    }
}
