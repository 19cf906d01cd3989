/*
 * Formats numbers as phone numbers and parses them back. formatPhone turns the number into digits
 * with a shared DecimalFormat, then splits off the last four digits and up to two groups of three
 * before them. parseObject hands straight to the same DecimalFormat.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * <code>Format</code> implementation to deal with formatting and parsing
 * phone numbers.  Delegates parsing to <code>DecimalFormat</code>.
 * 
 */
public final class PhoneFormat extends Format {
    
    public static final Format INSTANCE = new PhoneFormat();
    
    private static final DecimalFormat digitFormat = DecimalFormats.create(com.drew.imaging.png.AuX.l(""));
    
    private PhoneFormat() {
    }

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        // The object must be a Number; any other type fails the cast.
        return toAppendTo.append(formatPhone((Number) obj));
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        return digitFormat.parseObject(source, pos);
    }
    
    public static String formatPhone(Number phoneIn) {
        String p = digitFormat.format(phoneIn);
        StringBuffer sb = new StringBuffer();
        int l = p.length();
        // Four or fewer digits are returned with no punctuation.
        if (l <=4) return p;
        String lastFour = p.substring(l-4, l);
        // Math.max keeps the start indexes at zero or above for short inputs, leaving the unused
        // groups empty; "5551234" gives "555-1234".
        String nextThree = p.substring(Math.max(0, l-7), l-4);
        String nextThree2 = p.substring(Math.max(0, l-10), Math.max(0, l-7));
        
        if (nextThree2 != null && nextThree2.trim().length() > 0) {
            sb.append('(').append(nextThree2).append(ImageDecoder.decodeString(""));
        }
        if (nextThree != null && nextThree.trim().length() > 0) {
            sb.append(nextThree).append('-');
        }
        sb.append(lastFour);
        
        return sb.toString();
    }
}
