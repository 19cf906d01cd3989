package unnamed;

/**
 * Converts Shorts to Strings and back.
 */
public final class ShortConverter extends TypeConverter {

	@Override
	public Object parse(Object o) {
		// Needs a String; text outside -32768 to 32767 throws NumberFormatException.
		return Short.parseShort((String) o);
	}

	@Override
	public Object format(Object o) {
		// Needs a Short; any other type throws ClassCastException.
		return Short.toString((Short) o);
	}
}
