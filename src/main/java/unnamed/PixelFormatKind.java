/*
 * Maps a numeric code to a PixelFormatKind: when matches accepts the code against 2 the shared
 * DEFAULT_INSTANCE is returned, and otherwise every call builds a new instance.
 */
package unnamed;

public class PixelFormatKind extends BaseType {
	public static final PixelFormatKind DEFAULT_INSTANCE = new PixelFormatKind(2, "");

	public static PixelFormatKind forCode(int code) {
		if (matches(code, 2)) {
			return DEFAULT_INSTANCE;
		}

		return new PixelFormatKind(code, HyperLinkHandler.decodeString(""));
	}

	private PixelFormatKind(int[] codes, String label) {
		super(codes, label);
	}

	private PixelFormatKind(int code, String label) {
		super(code, label);
	}
}
