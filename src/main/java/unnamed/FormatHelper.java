package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * The number formatting and parsing steps shared by the formats of complex numbers, under the names their callers
 * use: the steps themselves are {@link FormatUtils}'.
 */
public class FormatHelper {

    private FormatHelper() {
    }

    public static NumberFormat getDefaultNumberFormat() {
        return FormatUtils.defaultNumberFormat();
    }

    public static NumberFormat numberFormat(Locale locale) {
        return FormatUtils.numberFormatFor(locale);
    }

    public static StringBuffer formatNumber(double value, NumberFormat format, StringBuffer toAppendTo,
            FieldPosition pos) {
        return FormatUtils.formatDouble(value, format, toAppendTo, pos);
    }

    public static void skipWhitespace(String source, ParsePosition pos) {
        FormatUtils.skipWhitespace(source, pos);
    }

    /** Parses a number, or one of the parenthesized special values formatNumber writes; null if none. */
    public static Number parseNumber(String source, NumberFormat format, ParsePosition pos) {
        // On failure the error index is set to the start, because FormatUtils.parseNumber sets
        // none.
        final int startIndex = pos.getIndex();
        final Number number = FormatUtils.parseNumber(source, format, pos);
        if (number == null) {
            pos.setErrorIndex(startIndex);
        }
        return number;
    }

    /** The next character that is not white space, moving past it; 0 at the end of the source. */
    public static char peekSign(String source, ParsePosition pos) {
        // White space is skipped first. At the end 0 is returned and the position stays there;
        // otherwise the character is consumed, whatever it is.
        skipWhitespace(source, pos);
        final int index = pos.getIndex();
        if (index >= source.length()) {
            return 0;
        }
        pos.setIndex(index + 1);
        return source.charAt(index);
    }

    public static boolean matchSuffix(String source, String expected, ParsePosition pos) {
        // On a mismatch the position is kept and its error index is set.
        return FormatUtils.parseFixedString(source, expected, pos);
    }
}
