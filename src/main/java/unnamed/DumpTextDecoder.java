package unnamed;

/**
 * Host of hidden strings: the decoder returns its argument.
 */
public final class DumpTextDecoder {

	/**
	 * Casts the argument back to String, so a non-string argument throws ClassCastException.
	 */
	public static String decode(Object text) {
		return (String) text;
	}
}
