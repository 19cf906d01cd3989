package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * The number formatting and parsing steps shared by the formats of complex numbers.
 */
public class FormatHelper {

    private FormatHelper() {
    }

    /** The number format of the default locale, with up to ten fraction digits. */
    public static NumberFormat getDefaultNumberFormat() {
        return numberFormat(Locale.getDefault());
    }

    /** The number format of the locale, with up to ten fraction digits. */
    public static NumberFormat numberFormat(Locale locale) {
        final NumberFormat nf = NumberFormat.getInstance(locale);
        nf.setMaximumFractionDigits(10);
        return nf;
    }

    /** Appends the value; NaN and the infinities go in parentheses, as Double prints them. */
    public static StringBuffer formatNumber(double value, NumberFormat format, StringBuffer toAppendTo,
            FieldPosition pos) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            toAppendTo.append('(').append(value).append(')');
        } else {
            format.format(value, toAppendTo, pos);
        }
        return toAppendTo;
    }

    /** Moves the position past any white space. */
    public static void skipWhitespace(String source, ParsePosition pos) {
        int index = pos.getIndex();
        while (index < source.length() && Character.isWhitespace(source.charAt(index))) {
            index++;
        }
        pos.setIndex(index);
    }

    /** Parses a number, or one of the parenthesized special values formatNumber writes; null if none. */
    public static Number parseNumber(String source, NumberFormat format, ParsePosition pos) {
        final int startIndex = pos.getIndex();
        final Number number = format.parse(source, pos);
        if (startIndex != pos.getIndex()) {
            return number;
        }
        for (double special : new double[] { Double.NaN, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY }) {
            final String text = "(" + special + ")";
            if (source.startsWith(text, startIndex)) {
                pos.setIndex(startIndex + text.length());
                return special;
            }
        }
        pos.setErrorIndex(startIndex);
        return null;
    }

    /** The next character that is not white space, moving past it; 0 at the end of the source. */
    public static char peekSign(String source, ParsePosition pos) {
        skipWhitespace(source, pos);
        final int index = pos.getIndex();
        if (index >= source.length()) {
            return 0;
        }
        pos.setIndex(index + 1);
        return source.charAt(index);
    }

    /** Moves past the expected text if it stands at the position; otherwise marks an error there. */
    public static boolean matchSuffix(String source, String expected, ParsePosition pos) {
        final int startIndex = pos.getIndex();
        if (!source.startsWith(expected, startIndex)) {
            pos.setIndex(startIndex);
            pos.setErrorIndex(startIndex);
            return false;
        }
        pos.setIndex(startIndex + expected.length());
        return true;
    }
}
