/*
 * Formats and parses complex numbers as a real part, a separator, an imaginary magnitude and a
 * suffix, with separate NumberFormat instances for the two parts. formatComplex writes the real
 * part, chooses a separator from the sign of the imaginary part and appends the magnitude through
 * formatImaginary. parseComplexAt reads a real number, a sign and an imaginary number followed by
 * the suffix, and parseComplex wraps it and throws on failure. Every constructor rejects null
 * formats, and only the suffix-taking constructor sets a non-empty suffix.
 */
package unnamed;

import com.twelvemonkeys.planted.DiscreteAlphaIndexColorModel;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

public class ComplexFormat
{
    /**
     * Empty for every constructor that takes no suffix; otherwise it is non-null and non-empty, as
     * the suffix constructor checks.
     */
    private final String suffix;
    private static final String EMPTY = "";
    private final NumberFormat realFormat;
    private final NumberFormat imaginaryFormat;
    
    public ComplexFormat()
    {
        // realFormat and imaginaryFormat share the same default NumberFormat instance.
        suffix = EMPTY;
        imaginaryFormat = FormatHelper.getDefaultNumberFormat();
        realFormat = imaginaryFormat;
    }
    
    public static Locale[] getAvailableLocales()
    {
        return NumberFormat.getAvailableLocales();
    }
    
    /**
     * A null format throws NullMatrixException with the imaginary-format message, even though the
     * format serves both parts.
     */
    public ComplexFormat(final NumberFormat numberFormat) throws NullMatrixException
    {
        if(numberFormat == null)
        {
            throw new NullMatrixException(ErrorMessages.IMAGINARY_FORMAT);
        }
        
        suffix = EMPTY;
        imaginaryFormat = numberFormat;
        realFormat = numberFormat;
    }
    
    public ComplexFormat(final String suffix) throws NullMatrixException, EmptyMatrixException
    {
        this(suffix, FormatHelper.getDefaultNumberFormat());
    }
    
    public ComplexFormat(final String suffix, final NumberFormat numberFormat) throws NullMatrixException, EmptyMatrixException
    {
        this(suffix, numberFormat, numberFormat);
    }
    
    public ComplexFormat(final NumberFormat realFormat, final NumberFormat imaginaryFormat) throws NullMatrixException
    {
        // The imaginary format is checked first, so when both formats are null the error names the
        // imaginary format.
        if(imaginaryFormat == null)
        {
            throw new NullMatrixException(ErrorMessages.IMAGINARY_FORMAT);
        }
        if(realFormat == null)
        {
            throw new NullMatrixException(ErrorMessages.REAL_FORMAT);
        }
        
        suffix = EMPTY;
        this.realFormat = realFormat;
        this.imaginaryFormat = imaginaryFormat;
    }
    
    public ComplexFormat(
        final String suffix,
        final NumberFormat realFormat,
        final NumberFormat imaginaryFormat) throws NullMatrixException, EmptyMatrixException
    {
        // The checks run in this order: null suffix, empty suffix, imaginary format, real format;
        // the first failure decides the exception.
        if(suffix == null)
        {
            throw new NullMatrixException();
        }
        if(suffix.length() == 0)
        {
            throw new EmptyMatrixException();
        }
        if(imaginaryFormat == null)
        {
            throw new NullMatrixException(ErrorMessages.IMAGINARY_FORMAT);
        }
        if(realFormat == null)
        {
            throw new NullMatrixException(ErrorMessages.REAL_FORMAT);
        }

        this.suffix = suffix;
        this.realFormat = realFormat;
        this.imaginaryFormat = imaginaryFormat;
    }
    
    public StringBuffer formatComplex(final ComplexNumber complex, final StringBuffer toAppendTo, final FieldPosition pos)
    {
        // Resets the field position to 0..0 before any output, so callers get no field span from
        // this method.
        pos.setBeginIndex(0);
        pos.setEndIndex(0);
        final double imaginary;
        final StringBuffer formattedImaginary;
        
        final double real = complex.getReal();
        FormatHelper.formatNumber(real, this.getRealFormat(), toAppendTo, pos);
        imaginary = complex.getImaginary();
        // A zero imaginary part, including -0.0, enters neither branch, so only the real part is
        // written. For 3 - 2i with suffix i, the output is the real 3, the separator decoded for
        // the negative branch, the magnitude 2 formatted from -imaginary, and then i. NaN takes
        // the positive branch.
        if(imaginary < 0.0)
        {
            toAppendTo.append(SuffixDecoder.decode(EMPTY));
            formattedImaginary = this.formatImaginary(-imaginary, new StringBuffer(), pos);
            toAppendTo.append(formattedImaginary);
            toAppendTo.append(this.getSuffix());
        }
        else if(imaginary > 0.0 || Double.isNaN(imaginary))
        {
            toAppendTo.append(DiscreteAlphaIndexColorModel.l(EMPTY));
            formattedImaginary = this.formatImaginary(imaginary, new StringBuffer(), pos);
            toAppendTo.append(formattedImaginary);
            toAppendTo.append(this.getSuffix());
        }
        
        return toAppendTo;
    }
    
    // Reverses the XOR masking applied to string constants.
    public static String decodeString(Object input)
    {
        int unusedKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 1);
        String text = (String) input;
        int length = text.length();
        char[] chars = new char[length];
        int alternateKey = 4 << 4 ^ (3 << 2 ^ 3);
        int index = length - 1;
        int trailingKey = (3 ^ 5) << 4 ^ (3 ^ 5) << 1;
        // Walks backward XORing characters alternately with trailingKey and alternateKey; the last
        // character always uses trailingKey, and the output has the same length as the input.
        while(index >= 0)
        {
            chars[index] = (char) (text.charAt(index) ^ trailingKey);
            index--;
            if(index < 0)
            {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ alternateKey);
            index--;
        }
        return new String(chars);
    }
    
    public ComplexNumber parseComplex(final String source) throws FormatParseException
    {
        final ParsePosition tempPos = new ParsePosition(0);
        final ComplexNumber result = parseComplexAt(source, tempPos);
        // parseComplexAt rewinds the index to its start on most failures, so an index still at 0
        // means nothing was parsed; the error index is taken from wherever parsing left it.
        if(tempPos.getIndex() == 0)
        {
            throw new FormatParseException(source, tempPos.getErrorIndex(), ComplexNumber.class);
        }
        
        return result;
    }
    
    public StringBuffer formatObject(final Object obj, final StringBuffer toAppendTo, final FieldPosition pos)
        throws LocalizedArgumentException
    {
        final StringBuffer result;
        
        // A plain Number becomes a complex number with a zero imaginary part, so Integer 5 formats
        // as the real part alone. A null object fails both tests and reaches obj.getClass(), which
        // throws NullPointerException.
        if(obj instanceof ComplexNumber)
        {
            result = this.formatComplex((ComplexNumber)obj, toAppendTo, pos);
        }
        else if(obj instanceof Number)
        {
            result = this.formatComplex(new ComplexNumber(((Number)obj).doubleValue(), 0.0), toAppendTo, pos);
        }
        else
        {
            throw new LocalizedArgumentException(ErrorMessages.CANNOT_FORMAT_OBJECT, obj.getClass().getName());
        }
        
        return result;
    }
    
    public String formatComplexToString(final ComplexNumber complex)
    {
        // Uses a fresh buffer and FieldPosition on each call, so the result holds only this
        // number.
        return formatComplex(complex, new StringBuffer(), new FieldPosition(0)).toString();
    }
    
    public NumberFormat getRealFormat()
    {
        return realFormat;
    }
    
    public static ComplexFormat forLocale(final Locale locale)
    {
        // Uses the same locale NumberFormat for both parts, with an empty suffix.
        return new ComplexFormat(FormatHelper.numberFormat(locale));
    }
    
    public static ComplexFormat getDefaultInstance()
    {
        return forLocale(Locale.getDefault());
    }
    
    public String formatDouble(final Double source)
    {
        return (formatComplex(
                new ComplexNumber(source, 0.0),
                new StringBuffer(),
                new FieldPosition(0))).toString();
    }
    
    /**
     * The constructor validates the suffix, so a null or empty suffix throws here just as it does
     * there.
     */
    public static ComplexFormat forSuffixAndLocale(final String suffix, final Locale locale)
        throws NullMatrixException, EmptyMatrixException
    {
        return new ComplexFormat(suffix, FormatHelper.numberFormat(locale));
    }

    /**
     * Formats into the caller's buffer and empties it when the text equals the same decoded string
     * used as the negative separator, which leaves only the separator and suffix in the output.
     */
    private StringBuffer formatImaginary(final double imaginaryPart, final StringBuffer result, final FieldPosition pos)
    {
        pos.setBeginIndex(0);
        pos.setEndIndex(0);
        FormatHelper.formatNumber(imaginaryPart, this.getImaginaryFormat(), result, pos);
        final String resultString = result.toString();
        if(resultString.equals(SuffixDecoder.decode(EMPTY)))
        {
            result.setLength(0);
        }
        
        return result;
    }
    
    public ComplexNumber parseComplexAt(final String source, final ParsePosition parsePosition)
    {
        final int oldIndex = parsePosition.getIndex();
        final ComplexNumber result;
        // Skips whitespace before the real part; oldIndex lets each early failure rewind to where
        // the caller started.
        FormatHelper.skipWhitespace(source, parsePosition);
        final Number realPart = FormatHelper.parseNumber(source, this.getRealFormat(), parsePosition);
        if(realPart == null)
        {
            parsePosition.setIndex(oldIndex);
            result = null;
        }
        else
        {
            final double multiplier;
            final int signIndex = parsePosition.getIndex();
            // The result of peekSign chooses the branch. '+' or '-' sets the multiplier, and 0
            // means no sign follows, so the value is returned as purely real. Any other character
            // rewinds and records signIndex as the error position. For example, a '-' followed by
            // 2 and the suffix gives an imaginary part of -2.
            final char sign = FormatHelper.peekSign(source, parsePosition);
            switch(sign)
            {
                case '+':
                    multiplier = 1.0;
                    break;
                case '-':
                    multiplier = -1.0;
                    break;
                case 0:
                    result = new ComplexNumber(realPart.doubleValue(), 0.0);
                    return result;
                default:
                    parsePosition.setIndex(oldIndex);
                    parsePosition.setErrorIndex(signIndex);
                    return null;
            }
            FormatHelper.skipWhitespace(source, parsePosition);
            final Number imaginaryPart = FormatHelper.parseNumber(source, this.getRealFormat(), parsePosition);
            if(imaginaryPart == null)
            {
                parsePosition.setIndex(oldIndex);
                result = null;
            }
            else if(!FormatHelper.matchSuffix(source, this.getSuffix(), parsePosition))
            {
                result = null;
            }
            else
            {
                result = new ComplexNumber(realPart.doubleValue(), multiplier * imaginaryPart.doubleValue());
            }
        }

        return result;
    }
    
    public NumberFormat getImaginaryFormat()
    {
        return imaginaryFormat;
    }
    
    public String getSuffix()
    {
        return suffix;
    }
}
