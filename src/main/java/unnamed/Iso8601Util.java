/*
 * Parses and formats ISO 8601 date-time text. parseIso8601 walks the string with one running
 * offset, reading fixed-width digit groups through parseDigits, optional '-' and ':' separators
 * and a trailing time zone. It then builds the result in a non-lenient GregorianCalendar and
 * advances the caller's ParsePosition. Index, number-format and illegal-argument failures along
 * the way are all rethrown as one ParseException carrying the cause. The toIso8601 methods format
 * a Date as year-month-day, 'T', hour:minute:second, optional milliseconds, and then 'Z' or a
 * signed hours:minutes offset.
 */
package unnamed;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class Iso8601Util {
	private static final String UTC_ID = "UTC";
	private static final TimeZone UTC_ZONE = TimeZone.getTimeZone("UTC");

	private static boolean matchesChar(String value, int index, char c) {
		// The bounds check comes first, so probing past the end returns false instead of throwing.
		return index < value.length() && value.charAt(index) == c;
	}

	public static Date parseIso8601(String value, ParsePosition position) throws ParseException {
		Exception exception = null;

		try {
			// Parsing starts at the caller's position, not at 0.
			int offset = position.getIndex();

			// offset is passed as the begin index before offset += 4 runs, so exactly four
			// characters are read, e.g. "2024" gives 2024. Truncated input makes parseDigits throw
			// NumberFormatException.
			int year = parseDigits(value, offset, offset += 4);

			if (matchesChar(value, offset, '-')) offset++;
			int month = parseDigits(value, offset, offset += 2);

			if (matchesChar(value, offset, '-')) offset++;
			int date = parseDigits(value, offset, offset += 2);

			int hour = 0;
			int minute = 0;
			int second = 0;
			int milli = 0;
			boolean hasTime = matchesChar(value, offset, 'T');

			// A bare date with nothing after the day returns midnight in the default time zone,
			// not UTC. Separators are optional, so "20240105" parses the same as "2024-01-05".
			if (!hasTime && value.length() <= offset) {
				Calendar calendar = new GregorianCalendar(year, month - 1, date);
				position.setIndex(offset);
				return calendar.getTime();
			}

			if (hasTime) {
				offset++;
				int digits = offset;
				offset += 2;
				hour = parseDigits(value, digits, offset);

				if (matchesChar(value, offset, ':')) offset++;
				digits = offset;
				offset += 2;
				minute = parseDigits(value, digits, offset);

				if (matchesChar(value, offset, ':')) offset++;
				// Seconds are optional. If the next character is 'Z' (90), '+' (43) or '-' (45),
				// the time stops at minutes and second stays 0.
				if (value.length() > offset) {
					char next = value.charAt(offset);
					if (next == 90 || next == 43 || next == 45) {}

					else {
						digits = offset;
						offset += 2;
						second = parseDigits(value, digits, offset);

						// Leap-second values 60 to 62 are clamped to 59 so the non-lenient
						// calendar accepts them.
						if (second > 59 && second < 63) second = 59;

						if (matchesChar(value, offset, '.')) {
							offset++;
							// The scan starts one past the first fraction character because
							// parseDigits reads that character in any case; a non-digit there
							// throws.
							int endOffset = findNonDigit(value, offset + 1);
							int cutOff = Math.min(endOffset, offset + 3);
							int numFmt = parseDigits(value, offset, cutOff);

							// Fewer than three fraction digits are scaled up to milliseconds and
							// digits beyond three are skipped. For example, ".5" gives 5×100 =
							// 500, ".25" gives 250, and ".123456" gives 123 with offset moved past
							// all six digits.
							switch (cutOff - offset) {
								case 2:
									milli = numFmt * 10;
									break;
								case 1:
									milli = numFmt * 100;
									break;
								default:
									milli = numFmt;
							}

							offset = endOffset;
						}
					}
				}
			}

			// A time zone is required whenever anything follows the date, so text that ends right
			// after the time fails here.
			if (value.length() <= offset) { throw new IllegalArgumentException(com.drew.lang.aUX.l("")); }

			TimeZone timezone = null;
			char timezoneIndicator = value.charAt(offset);

			if (timezoneIndicator == 'Z') {
				timezone = UTC_ZONE;
				offset++;
			} else if (timezoneIndicator == 43 || timezoneIndicator == 45) {
				String timezoneOffset = value.substring(offset);
				timezoneOffset = timezoneOffset.length() >= 5 ? timezoneOffset: timezoneOffset + TextDecoder.decode("");
				offset += timezoneOffset.length();

				if (com.drew.lang.aUX.l("").equals(timezoneOffset) || TextDecoder.decode("").equals(timezoneOffset)) {
					timezone = UTC_ZONE;
				} else {
					String id = com.drew.lang.aUX.l("") + timezoneOffset;
					// TimeZone.getTimeZone falls back to GMT for IDs it does not recognise.
					// Comparing the returned ID with the requested one therefore detects an
					// unusable offset, which is then thrown.
					timezone = TimeZone.getTimeZone(id);
					String tzId = timezone.getID();

					if (!tzId.equals(id)) {
						String tzNoColonId = tzId.replace("", "");

						if (!tzNoColonId.equals(id)) { throw new IndexOutOfBoundsException(TextDecoder.decode("") + id + com.drew.lang.aUX.l("") + timezone.getID()); }
					}
				}
			} else {
				throw new IndexOutOfBoundsException(TextDecoder.decode("") + timezoneIndicator + "");
			}

			Calendar calendar = new GregorianCalendar(timezone);
			// In non-lenient mode getTime throws IllegalArgumentException for out-of-range fields
			// such as month 13 or day 32; the catch below turns that into a ParseException.
			calendar.setLenient(false);
			// The field numbers are Calendar's YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE,
			// SECOND and MILLISECOND constants; MONTH is zero-based, hence month - 1.
			calendar.set(1, year);
			calendar.set(2, month - 1);
			calendar.set(5, date);
			calendar.set(11, hour);
			calendar.set(12, minute);
			calendar.set(13, second);
			calendar.set(14, milli);
			position.setIndex(offset);
			return calendar.getTime();
		} catch (IndexOutOfBoundsException e) {
			exception = e;
		} catch (NumberFormatException e) {
			exception = e;
		} catch (IllegalArgumentException e) {
			exception = e;
		}

		String input = null == value ? null : '"' + value + '"';
		String message = exception.getMessage();

		// An empty or null message is replaced with text built from the exception class name, so
		// the ParseException still identifies the failure.
		if (null == message || message.isEmpty()) {
			message = com.drew.lang.aUX.l("") + exception.getClass().getName() + TextDecoder.decode("");
		}

		ParseException ex = new ParseException(com.drew.lang.aUX.l("") + input + TextDecoder.decode("") + message, position.getIndex());
		ex.initCause(exception);
		throw ex;
	}

	private static void appendPadded(StringBuilder builder, int value, int length) {
		String strValue = Integer.toString(value);

		// Left-pads with zeros up to length, so 7 at length 2 becomes "07". A value with more
		// digits than length is appended whole, not truncated.
		for (int i = length - strValue.length(); i > 0; i--) {
			builder.append('0');
		}

		builder.append(strValue);
	}

	public static String toIso8601Utc(Date value) {
		return toIso8601Zoned(value, false, UTC_ZONE);
	}

	public static String toIso8601Zoned(Date value, boolean includeMilli, TimeZone timezone) {
		GregorianCalendar gc = new GregorianCalendar(timezone, Locale.US);
		gc.setTime(value);

		// The builder capacity and each field's pad width come from the lengths of strings
		// returned by TextDecoder.decode and com.drew.lang.aUX.l.
		int bufferLength = TextDecoder.decode("").length();
		bufferLength += includeMilli ? com.drew.lang.aUX.l("").length(): 0;
		bufferLength += timezone.getRawOffset() == 0 ? TextDecoder.decode("").length(): com.drew.lang.aUX.l("").length();
		StringBuilder sb = new StringBuilder(bufferLength);
		appendPadded(sb, gc.get(1), TextDecoder.decode("").length());
		sb.append('-');
		appendPadded(sb, gc.get(2) + 1, com.drew.lang.aUX.l("").length());
		sb.append('-');
		appendPadded(sb, gc.get(5), TextDecoder.decode("").length());
		sb.append('T');
		appendPadded(sb, gc.get(11), com.drew.lang.aUX.l("").length());
		sb.append(':');
		appendPadded(sb, gc.get(12), TextDecoder.decode("").length());
		sb.append(':');
		appendPadded(sb, gc.get(13), com.drew.lang.aUX.l("").length());

		if (includeMilli) {
			sb.append('.');
			appendPadded(sb, gc.get(14), TextDecoder.decode("").length());
		}

		// getOffset at this instant includes daylight saving, so a zone whose raw offset is zero
		// can still get a signed suffix instead of 'Z'.
		int offset = timezone.getOffset(gc.getTimeInMillis());

		if (offset != 0) {
			// For example, an offset of -19800000 ms is -330 minutes, which gives 5 hours and 30
			// minutes after Math.abs, with the sign written as '-'.
			int offsetHours = Math.abs((offset / 60000) / 60);
			int offsetMinutes = Math.abs((offset / 60000) % 60);
			sb.append((offset < 0) ? '-': '+');
			appendPadded(sb, offsetHours, com.drew.lang.aUX.l("").length());
			sb.append(':');
			appendPadded(sb, offsetMinutes, TextDecoder.decode("").length());
		} else {
			sb.append('Z');
		}

		return sb.toString();
	}

	private static int parseDigits(String value, int beginIndex, int endIndex) throws NumberFormatException {
		// Rejects ranges that fall outside the string, such as asking for four digits when only
		// three characters remain.
		if (beginIndex < 0 || endIndex > value.length() || beginIndex > endIndex) throw new NumberFormatException(value);

		int i = beginIndex;
		int result = 0;

		if (i < endIndex) {
			// Character.digit also accepts non-ASCII Unicode decimal digits.
			int digit = Character.digit(value.charAt(i++), 10);

			if (digit < 0) { throw new NumberFormatException(com.drew.lang.aUX.l("") + value.substring(beginIndex, endIndex)); }

			// Digits are accumulated as a negative number and negated at the end. "2024" runs -2,
			// -20, -202, -2024 and returns 2024; an empty range returns 0.
			result = -digit;
		}

		while (i < endIndex) {
			int digit = Character.digit(value.charAt(i++), 10);

			if (digit < 0) { throw new NumberFormatException(TextDecoder.decode("") + value.substring(beginIndex, endIndex)); }

			result *= 10;
			result -= digit;
		}

		return -result;
	}

	public static String toIso8601(Date value, boolean includeMilli) {
		return toIso8601Zoned(value, includeMilli, UTC_ZONE);
	}

	private static int findNonDigit(String digits, int offset) {
		for (int i = offset; i < digits.length(); i++) {
			char c = digits.charAt(i);
			// 48 to 57 are '0' to '9'. When digits run to the end, the string length is returned.
			if (c < 48 || c > 57) return i;
		}

		return digits.length();
	}
}
