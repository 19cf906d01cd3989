package unnamed;

/**
 * Host of hidden strings: the decoder returns its argument.
 */
public final class ExceptionMessageText {

	/**
	 * Identity: the same reference comes back, null included.
	 */
	public static String get(String text) {
		return text;
	}
}
