package unnamed;

/**
 * Host of hidden strings: the decoder returns its argument.
 */
public final class MessageText {

	/**
	 * Throws ClassCastException for a non-String argument; null passes through.
	 */
	public static String decode(Object text) {
		return (String) text;
	}

	public static String decode(String text) {
		return text;
	}
}
