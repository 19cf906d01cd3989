/*
 * Exception carrying only a message, passed straight to ByteConversionException.
 */
package unnamed;

public class NamedValue extends ByteConversionException {
	public NamedValue(String message) {
		super(message);
	}
}
