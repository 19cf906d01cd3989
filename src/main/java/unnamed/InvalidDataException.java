package unnamed;

/**
 * Property set data that can't be written as it stands.
 */
public class InvalidDataException extends RuntimeException {

    /**
     * Unchecked, so callers don't have to declare it.
     */
    public InvalidDataException(String message) {
        super(message);
    }
}
