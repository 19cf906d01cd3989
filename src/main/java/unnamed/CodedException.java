package unnamed;

/**
 * An error of the XMP metadata classes, with the numeric code of its cause (as XMPCore's XMPException carries).
 * Also hosts the planted string decoder.
 */
public class CodedException extends Exception {

	public static final long serialVersionUID = -1L;

	private final int errorCode;

	public CodedException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public CodedException(String message, int errorCode, Throwable cause) {
		super(message, cause);
		this.errorCode = errorCode;
	}

	/**
	 * Keeps the XMPException's message and error code, and chains the exception as the cause.
	 */
	public CodedException(com.adobe.internal.xmp.XMPException cause) {
		this(cause.getMessage(), cause.getErrorCode(), cause);
	}

	/**
	 * Both decoders return the text unchanged.
	 */
	public static String unscramble(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}
}
