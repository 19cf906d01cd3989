package unnamed;

/**
 * Thrown when an image can't be written, e.g. its metadata is too long for a JPEG segment.
 */
public class ImageWriteException extends ByteConversionException {

	/**
	 * Keep this value fixed so that serialized instances stay readable.
	 */
	public static final long serialVersionUID = -1L;

	public ImageWriteException(String message) {
		super(message);
	}
}
