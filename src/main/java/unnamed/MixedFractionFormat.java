/*
 * Formats fractions as a whole part followed by a proper fraction, writing the whole part only
 * when it is nonzero. Parsing first tries the parent's plain-fraction parse and, only when that
 * returns null, reads a whole number, a numerator and an optional slash and denominator, restoring
 * the start index on every failure.
 */
package unnamed;

import java.math.BigInteger;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Formats a fraction as a mixed number: a whole part followed by a
 * numerator and a denominator.
 */
public class MixedFractionFormat extends AbstractFractionFormat {


    private static final long serialVersionUID = -6337346779577272307L;


    private NumberFormat wholeFormat;


    public MixedFractionFormat(NumberFormat format) {
        // Each of the three parts gets its own clone, so changing one format later leaves the
        // others alone.
        this(format, (NumberFormat)format.clone(), (NumberFormat)format.clone());
    }


    @Override
    public StringBuffer format2(Category2 fraction, StringBuffer toAppendTo, FieldPosition pos) {
        pos.setBeginIndex(0);
        pos.setEndIndex(0);

        BigInteger num = fraction.getNumerator();
        BigInteger den = fraction.getDenominator();
        // BigInteger divide and remainder truncate toward zero, so -7/2 gives whole -3 and
        // remainder -1, written as -3 then numerator 1 over denominator 2 once the remainder's
        // sign is dropped.
        BigInteger whole = num.divide(den);
        num = num.remainder(den);

        // With a zero whole part the remainder keeps its sign, so -1/2 is written with a negative
        // numerator and no whole part.
        if(!BigInteger.ZERO.equals(whole)) {
            this.getWholeFormat().format(whole, toAppendTo, pos);
            toAppendTo.append(' ');
            if(num.compareTo(BigInteger.ZERO) < 0) {
                num = num.negate();
            }
        }
        this.getNumeratorFormat().format(num, toAppendTo, pos);
        toAppendTo.append(Messages7.decode(""));
        this.getDenominatorFormat().format(den, toAppendTo, pos);

        return toAppendTo;
    }


    @Override
    public Category2 parse(String text, ParsePosition pos) {
        Category2 ret = super.parse(text, pos);
        if(ret != null) {
            return ret;
        }

        int initialIndex = pos.getIndex();

        skipWhitespace(text, pos);

        BigInteger whole
            = parseNextBigInteger(text, pos);
        if (whole == null) {
           pos.setIndex(initialIndex);
           return null;
        }

        skipWhitespace(text, pos);

        BigInteger num = parseNextBigInteger(text, pos);
        if (num == null) {
            pos.setIndex(initialIndex);
            return null;
        }
        // the numerator must not be negative
        if(num.compareTo(BigInteger.ZERO) < 0) {
          pos.setIndex(initialIndex);
          return null;
        }

        int startIndex = pos.getIndex();
        char c = parseNextCharacter(text, pos);
        switch (c) {
        // A zero character means no denominator follows, and the result is built from num alone.
        case 0 :
            // no denominator
            return new Category2(num);
        case '/' :
            // denominator
            skipWhitespace(text, pos);
            BigInteger den = parseNextBigInteger(text, pos);
            if (den == null) {
                pos.setIndex(initialIndex);
                return null;
            }
            // the denominator must not be negative
            if(den.compareTo(BigInteger.ZERO) < 0) {
                pos.setIndex(initialIndex);
                return null;
            }
            // The whole part's sign applies to the whole mixed number: -2 1/3 gives 2*3+1=7, then
            // negated to -7/3.
            boolean wholeIsNeg = whole.compareTo(BigInteger.ZERO) < 0;
            if (wholeIsNeg) {
                whole = whole.negate();
            }
            num = whole.multiply(den).add(num);
            if (wholeIsNeg) {
                num = num.negate();
            }
            return new Category2(num, den);
        // Any other character after the numerator fails the parse, with the index reset and the
        // error index at that character.
        default :
            pos.setIndex(initialIndex);
            pos.setErrorIndex(startIndex);
            return null;
        }
    }


    public MixedFractionFormat() {
        this(getDefaultNumberFormat());
    }

    public MixedFractionFormat(NumberFormat wholeFormat, NumberFormat numeratorFormat, NumberFormat denominatorFormat) {
        super(numeratorFormat, denominatorFormat);
        setWholeFormat(wholeFormat);
    }

    public NumberFormat getWholeFormat() {
        return wholeFormat;
    }

    public void setWholeFormat(NumberFormat format) {
        // A null whole format is rejected here, so no constructor can store one.
        if (format == null) {
            throw new NullMatrixException(ErrorMessages.NULL_WHOLE_FORMAT);
        }
        wholeFormat = format;
    }
}
