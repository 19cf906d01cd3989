package unnamed;

/**
 * Host of hidden strings: the decoder returns its argument.
 */
public final class TextLookupB {

	/**
	 * Returns the text unchanged; null stays null.
	 */
	public static String lookup(String text) {
		return text;
	}
}
