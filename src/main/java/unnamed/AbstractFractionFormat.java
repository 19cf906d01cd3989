/*
 * Formats a fraction as its numerator, " / " and its denominator, each written with its own number
 * format, and parses the same shape back. The format(Object), format(double) and format(long)
 * overloads all turn their value into a Category2 and pass it to format2. parse reads a whole
 * number, optionally followed by a slash and a second whole number, using parseNextBigInteger and
 * the white-space helpers.
 */
package unnamed;

import java.math.BigInteger;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Formats and parses an exact fraction as "numerator / denominator", with a number format for each part.
 */
public class AbstractFractionFormat extends NumberFormat {

    private static final long serialVersionUID = 1L;

    private NumberFormat numeratorFormat;

    private NumberFormat denominatorFormat;

    public AbstractFractionFormat(NumberFormat numeratorFormat, NumberFormat denominatorFormat) {
        // Both formats are required; a null for either throws NullMatrixException before any field
        // is set.
        if (numeratorFormat == null || denominatorFormat == null) {
            throw new NullMatrixException();
        }
        this.numeratorFormat = numeratorFormat;
        this.denominatorFormat = denominatorFormat;
    }

    /** A whole-number format of the default locale. */
    protected static NumberFormat getDefaultNumberFormat() {
        final NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
        // With no fraction digits and integer-only parsing, 7.9 formats as 8 and parsing "7.9"
        // stops at the dot.
        nf.setMaximumFractionDigits(0);
        nf.setParseIntegerOnly(true);
        return nf;
    }

    public NumberFormat getNumeratorFormat() {
        return numeratorFormat;
    }

    public NumberFormat getDenominatorFormat() {
        return denominatorFormat;
    }

    public StringBuffer format2(Category2 fraction, StringBuffer toAppendTo, FieldPosition pos) {
        // Cleared first so that a span left by an earlier call does not carry over; both part
        // formats then write through the same position.
        pos.setBeginIndex(0);
        pos.setEndIndex(0);
        numeratorFormat.format(fraction.getNumerator(), toAppendTo, pos);
        toAppendTo.append(" / ");
        denominatorFormat.format(fraction.getDenominator(), toAppendTo, pos);
        return toAppendTo;
    }

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        // Checked in this order: a Category2 is used as it is, a BigInteger becomes a whole
        // fraction, and any other Number goes through doubleValue. Anything else, null included,
        // throws with its class name or null.
        if (obj instanceof Category2) {
            return format2((Category2) obj, toAppendTo, pos);
        } else if (obj instanceof BigInteger) {
            return format2(new Category2((BigInteger) obj), toAppendTo, pos);
        } else if (obj instanceof Number) {
            return format2(new Category2(((Number) obj).doubleValue()), toAppendTo, pos);
        }
        throw new LocalizedArgumentException(ErrorMessages.CANNOT_FORMAT_OBJECT, obj == null ? null : obj.getClass().getName());
    }

    @Override
    public StringBuffer format(double value, StringBuffer toAppendTo, FieldPosition pos) {
        return format2(new Category2(value), toAppendTo, pos);
    }

    @Override
    public StringBuffer format(long value, StringBuffer toAppendTo, FieldPosition pos) {
        // Going through BigInteger keeps the long exact instead of converting it to double.
        return format2(new Category2(BigInteger.valueOf(value)), toAppendTo, pos);
    }

    /** Parses "n" or "n / d"; null (and the position left where it was) if the text holds neither. */
    @Override
    public Category2 parse(String source, ParsePosition pos) {
        // For "3 / 4" the numerator 3 is read, the next non-space character is the slash, white
        // space is skipped and 4 is read, giving 3/4. For "3x" the index returns to 0 and the
        // error index is 1.
        final int initialIndex = pos.getIndex();
        skipWhitespace(source, pos);
        final BigInteger num = parseNextBigInteger(source, pos);
        if (num == null) {
            // The index goes back to where the call started; parseNextBigInteger has already set
            // the error index.
            pos.setIndex(initialIndex);
            return null;
        }
        final int startIndex = pos.getIndex();
        final char c = parseNextCharacter(source, pos);
        switch (c) {
        // 0 means the text ended after the numerator, so the number stands alone as a whole
        // fraction.
        case 0:
            return new Category2(num);
        case '/':
            break;
        default:
            pos.setIndex(initialIndex);
            pos.setErrorIndex(startIndex);
            return null;
        }
        skipWhitespace(source, pos);
        final BigInteger den = parseNextBigInteger(source, pos);
        if (den == null) {
            pos.setIndex(initialIndex);
            return null;
        }
        return new Category2(num, den);
    }

    protected static void skipWhitespace(String source, ParsePosition pos) {
        FormatHelper.skipWhitespace(source, pos);
    }

    /** The next character that is not white space, moving past it; 0 at the end of the text. */
    protected static char parseNextCharacter(String source, ParsePosition pos) {
        return FormatHelper.peekSign(source, pos);
    }

    /** An optionally negative run of digits at the position, moving past it; null if there is none. */
    protected BigInteger parseNextBigInteger(String source, ParsePosition pos) {
        final int start = pos.getIndex();
        // A minus is accepted only as the first character. A lone "-" or no digits at all makes
        // the BigInteger constructor throw, and that becomes a null result with the error index at
        // the start.
        int end = start < source.length() && source.charAt(start) == '-' ? start + 1 : start;
        while (end < source.length() && Character.isDigit(source.charAt(end))) {
            ++end;
        }
        try {
            final BigInteger n = new BigInteger(source.substring(start, end));
            pos.setIndex(end);
            return n;
        } catch (NumberFormatException nfe) {
            pos.setErrorIndex(start);
            return null;
        }
    }
}
