/*
 * Converts between strings and Byte values; parse throws NumberFormatException for text outside
 * -128 to 127.
 */
package unnamed;

public final class ByteConverter extends TypeConverter {
	@Override
	public Object parse(Object o) {
		return Byte.parseByte((String) o);
	}

	@Override
	public Object format(Object o) {
		return Byte.toString((Byte) o);
	}
}
