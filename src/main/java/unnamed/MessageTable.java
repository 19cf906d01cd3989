package unnamed;

/**
 * Host of hidden strings: the decoder returns its argument.
 */
public final class MessageTable {

	/**
	 * All three return their argument, so null passes through.
	 */
	public static String decode(String text) {
		return text;
	}

	public static String text(String text) {
		return text;
	}

	public static String unscramble(String text) {
		return text;
	}
}
