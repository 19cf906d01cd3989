/*
 * Turns a tag's string value into a java.util.Date during evaluation, using two fixed patterns in
 * turn; encoding back to bytes is not supported and always throws.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateStringHandler extends Item {
	private static final DateFormat primaryDateFormat;
	private static final DateFormat fallbackDateFormat;

	public byte[] encode(ExifEntryBase exifEntry, Object value, int format)
			throws ByteConversionException {
		// Encoding is not supported
		throw new ByteConversionException(
				TagStrings.decode("") + value + FormatStrings.decode("") + ErrorReporter.describe(value) + TagStrings.decode(""));
	}

	public String toString() {
		return FormatStrings.decode("") + code + TagStrings.decode("") + name + FormatStrings.decode("") + TagStrings.decode("");
	}

	public boolean isTerminal() {
		return true;
	}

	/*
	 * Parses the value with the primary format, then the fallback format;
	 * if both fail the raw value is returned.
	 */
	public Object evaluate(TagContext tagContext) throws ConfigException {
		// The cast sits outside both try blocks, so a non-String value throws ClassCastException
		// to the caller rather than falling back to the raw value.
		Object input = tagContext.fieldType.getObject(tagContext);
		String sample = (String) input;
		try {
			Date d = primaryDateFormat.parse(sample);
			return d;
		} catch (Exception e) {
			try {
				Date d = fallbackDateFormat.parse(sample);
				return d;
			} catch (Exception e2) {
				// Only the fallback's exception is reported; the primary format's failure is
				// discarded.
				ErrorReporter.report(e2);
				return input;
			}
		}
	}

	public DateStringHandler(String name, int code,
				ExifEntryBase exifEntry, int maxVersion) {
		super(name, code, exifEntry, maxVersion);
	}

	static {
		// Both formats are static, so one pair of SimpleDateFormat instances is shared by every
		// handler.
		primaryDateFormat = new SimpleDateFormat(FormatStrings.decode(""));
		fallbackDateFormat = new SimpleDateFormat(TagStrings.decode(""));
	}

}
