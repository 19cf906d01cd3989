package unnamed;

/**
 * Host of hidden strings: the decoder returns its argument.
 */
public final class FormatStrings {

	/**
	 * Both methods return the text they are given, null included.
	 */
	public static String decode(String text) {
		return text;
	}

	public static String get(String text) {
		return text;
	}
}
