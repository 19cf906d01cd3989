package unnamed;

/**
 * Property set data that can't be written as it stands.
 */
public class EncodingException extends RuntimeException {

    public EncodingException(Throwable cause) {
        // Unchecked, so writers can throw it without declaring it.
        super(cause);
    }
}
