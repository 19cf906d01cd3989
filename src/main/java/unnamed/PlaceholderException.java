/*
 * Runtime exception whose message joins a decoded string with MessageCode.describe(3).
 */
package unnamed;

public class PlaceholderException extends RuntimeException {

	private static final long SERIAL_ID = 745350979634801853L;
	private static final String PLACEHOLDER_MESSAGE = "If this exception is thrown, just remove it from the code";

	public PlaceholderException() {
		super(XorStringDecoder.xorDecode("") + MessageCode.describe(3));
	}
}
