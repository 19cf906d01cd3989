package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Shared helpers of the number-based formats: the default number format, and the parsing of white space, fixed
 * strings and numbers.
 */
public class FormatUtils {

    private FormatUtils() {
    }

    /** The default number format of the default locale, with up to ten fraction digits. */
    public static NumberFormat defaultNumberFormat() {
        return numberFormatFor(Locale.getDefault());
    }

    public static NumberFormat numberFormatFor(Locale locale) {
        final NumberFormat nf = NumberFormat.getInstance(locale);
        // Ten fraction digits keep 0.1234567891 whole instead of the default rounding to three
        // digits.
        nf.setMaximumFractionDigits(10);
        return nf;
    }

    /** Moves the position past the white space at it. */
    public static void skipWhitespace(String source, ParsePosition pos) {
        int n = pos.getIndex();
        while (n < source.length() && Character.isWhitespace(source.charAt(n))) {
            n++;
        }
        pos.setIndex(n);
    }

    /** Parses a number; a NaN or an infinity are read as their symbols in parentheses. */
    public static Number parseNumber(String source, NumberFormat format, ParsePosition pos) {
        final int startIndex = pos.getIndex();
        Number number = format.parse(source, pos);
        final int endIndex = pos.getIndex();
        // The parenthesized forms are tried only when the format consumed nothing; otherwise its
        // result stands.
        if (startIndex == endIndex) {
            final double[] special = { Double.NaN, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY };
            for (int i = 0; i < special.length; ++i) {
                // Each symbol is written by the same format, so the expected text follows that
                // format's locale.
                final String text = "(" + format.format(special[i]) + ")";
                final int n = text.length();
                if (source.regionMatches(startIndex, text, 0, n)) {
                    pos.setIndex(startIndex + n);
                    return special[i];
                }
            }
        }
        // The result is null when neither a number nor a special value matched, and the position
        // is then unmoved.
        return number;
    }

    /** Parses the expected string; on a mismatch the position is left and its error index set. */
    public static boolean parseFixedString(String source, String expected, ParsePosition pos) {
        final int startIndex = pos.getIndex();
        final int endIndex = startIndex + expected.length();
        // The length checks come before substring, so a short source fails instead of throwing. An
        // empty expected string still fails at the end of the source.
        if (startIndex >= source.length() || endIndex > source.length()
                || source.substring(startIndex, endIndex).compareTo(expected) != 0) {
            pos.setIndex(startIndex);
            pos.setErrorIndex(startIndex);
            return false;
        }
        pos.setIndex(endIndex);
        return true;
    }

    /** Formats a number; a NaN or an infinity as its symbol in parentheses. */
    public static StringBuffer formatDouble(double value, NumberFormat format, StringBuffer toAppendTo,
            FieldPosition pos) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            // These are written with Double's own text, such as (NaN) or (-Infinity), not with the
            // format's symbols.
            toAppendTo.append('(').append(value).append(')');
        } else {
            format.format(value, toAppendTo, pos);
        }
        return toAppendTo;
    }
}
