package unnamed;

/**
 * Host of hidden strings: the decoder returns its argument.
 */
public final class TextScrambler {

	/**
	 * Returns the text unchanged; null stays null.
	 */
	public static String unscramble(String text) {
		return text;
	}
}
