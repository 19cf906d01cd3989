/*
 * Formats a number as a nine-character value grouped three, two and four with hyphens, and parses
 * text with the same shared DecimalFormat; INSTANCE is the only object.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public final class SsnFormat extends Format {

	public static final Format INSTANCE = new SsnFormat();

	private static final DecimalFormat digitFormat = DecimalFormats.create(JsonElement.decodeString(""));

	@Override
	public StringBuffer format(Object number, StringBuffer toAppendTo, FieldPosition pos) {
		return toAppendTo.append(formatSsn((Number) number));
	}

	/**
	 * Example: if digitFormat gives 123456789, the result is 123-45-6789. Fewer than nine
	 * characters makes substring throw, and characters after the ninth are dropped.
	 */
	public static String formatSsn(Number number) {
		String num = digitFormat.format(number);

		StringBuffer buffer = new StringBuffer();
		buffer.append(num.substring(0, 3)).append('-');
		buffer.append(num.substring(3, 5)).append('-');
		buffer.append(num.substring(5, 9));
		return buffer.toString();
	}

	private SsnFormat() {
	}

	@Override
	public Object parseObject(String source, ParsePosition position) {
		return digitFormat.parseObject(source, position);
	}

}
