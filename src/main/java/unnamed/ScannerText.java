package unnamed;

/**
 * Host of hidden strings: the decoder returns its argument.
 */
public final class ScannerText {

	/**
	 * Returns the text as given, so a null argument comes back as null.
	 */
	public static String decodeString(String text) {
		return text;
	}
}
