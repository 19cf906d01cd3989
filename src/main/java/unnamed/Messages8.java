package unnamed;

/**
 * Host of hidden strings: the decoders return their argument.
 */
public final class Messages8 {

	/**
	 * Both methods return their argument, so null passes through.
	 */
	public static String decode(String text) {
		return text;
	}

	public static String decodeXor(String text) {
		return text;
	}
}
