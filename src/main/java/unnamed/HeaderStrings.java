package unnamed;

/**
 * Host of hidden strings: the decoder returns its argument.
 */
public final class HeaderStrings {

	/**
	 * Returns the very String it is given, so a null argument gives null.
	 */
	public static String decode(String text) {
		return text;
	}
}
