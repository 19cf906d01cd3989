package unnamed;

/**
 * A frame's values could not be applied to its image's metadata.
 */
public class ImageException extends Exception {

	public static final long serialVersionUID = -1L;

	public ImageException(Throwable cause) {
		// cause must not be null: its message becomes this exception's message.
		super(cause.getMessage(), cause);
	}
}
