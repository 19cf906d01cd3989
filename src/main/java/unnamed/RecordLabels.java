package unnamed;

/**
 * Host of hidden strings: the decoder returns its argument.
 */
public final class RecordLabels {

	/**
	 * Hands back the same reference it is given, null included.
	 */
	public static String decodeString(String text) {
		return text;
	}
}
