/*
 * A decoding failure carrying a message and, optionally, its cause, typed as a StringDecoder.
 */
package unnamed;

/** A failure to decode a value. */
public class DecodeException extends StringDecoder {

    private static final long serialVersionUID = 1L;

    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
