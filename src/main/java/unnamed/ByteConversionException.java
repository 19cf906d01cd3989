package unnamed;

/**
 * Thrown when image bytes can't be read or written in the expected form.
 */
public class ByteConversionException extends Exception {

	/**
	 * Fixed serial version for serialized instances of this exception.
	 */
	public static final long serialVersionUID = -1L;

	public ByteConversionException(String message) {
		super(message);
	}

	public ByteConversionException(String message, Throwable cause) {
		super(message, cause);
	}
}
