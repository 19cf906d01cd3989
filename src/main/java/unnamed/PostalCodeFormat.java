/*
 * Formats a number as a nine-character code split five and four around a hyphen, and parses text
 * with the same shared DecimalFormat; the private constructor leaves INSTANCE as the only object.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public final class PostalCodeFormat extends Format {

	public static final Format INSTANCE = new PostalCodeFormat();

	private static final DecimalFormat digitFormat = DecimalFormats
			.create(MathUtils
					.decodeString(""));

	/**
	 * Example: if digitFormat gives 123456789, the result is 12345-6789. Text shorter than nine
	 * characters makes substring throw, and anything after the ninth character is dropped.
	 */
	public static String formatCode(Number number) {
		String num = digitFormat.format(number);

		StringBuffer buffer = new StringBuffer();
		buffer.append(num.substring(0, 5)).append('-');
		buffer.append(num.substring(5, 9));
		return buffer.toString();
	}

	@Override
	public StringBuffer format(Object number, StringBuffer toAppendTo,
			FieldPosition pos) {
		return toAppendTo.append(formatCode((Number) number));
	}

	private PostalCodeFormat() {
	}

	@Override
	public Object parseObject(String source, ParsePosition position) {
		return digitFormat.parseObject(source, position);
	}
}
