/*
 * Maps DateFormat style constants to pattern strings and builds US-locale SimpleDateFormat
 * instances from them. A date-time format joins the zonePatternFor piece, a separator and the
 * timePatternFor piece, while a date-only format uses datePatternFor alone. Any style other than
 * SHORT, MEDIUM, LONG or FULL raises IllegalArgumentException with the bad value appended.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Creates US-locale date formats for the DateFormat style constants.
 */
public class MessageCatalog {

    /**
     * SHORT has its own pattern, LONG and FULL share one, and MEDIUM uses a third.
     */
    private static String timePatternFor(int timeStyle) {
        switch (timeStyle) {
            case DateFormat.SHORT:
                return ByteSlice.transformChars("");
            case DateFormat.LONG:
            case DateFormat.FULL:
                return ByteSlice.transformChars("");
            case DateFormat.MEDIUM:
                return MessagePrefix.decode("");
            default:
                throw new IllegalArgumentException(MessagePrefix.decode("") + timeStyle);
        }
    }

    /**
     * Chosen by the date style passed to createDateTimeFormat; MEDIUM and FULL share a pattern,
     * while SHORT and LONG each get their own.
     */
    private static String zonePatternFor(int dateStyle) {
        switch (dateStyle) {
            case DateFormat.SHORT:
                return MessagePrefix.decode("");
            case DateFormat.LONG:
                return MessagePrefix.decode("");
            case DateFormat.MEDIUM:
            case DateFormat.FULL:
                return ByteSlice.transformChars("");
            default:
                throw new IllegalArgumentException(MessagePrefix.decode("") + dateStyle);
        }
    }

    /**
     * Both styles are checked before anything is built, so either invalid style throws; each call
     * returns a new SimpleDateFormat, which is not synchronized.
     */
    public static DateFormat createDateTimeFormat(int dateStyle, int timeStyle) {
        String pattern = zonePatternFor(dateStyle) + MessagePrefix.decode("") + timePatternFor(timeStyle);
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /**
     * SHORT and LONG share one pattern, and MEDIUM and FULL share another.
     */
    private static String datePatternFor(int dateStyle) {
        switch (dateStyle) {
            case DateFormat.SHORT:
            case DateFormat.LONG:
                return ByteSlice.transformChars("");
            case DateFormat.MEDIUM:
            case DateFormat.FULL:
                return MessagePrefix.decode("");
            default:
                throw new IllegalArgumentException(ByteSlice.transformChars("") + dateStyle);
        }
    }

    public static DateFormat createDateFormat(int dateStyle) {
        String pattern = datePatternFor(dateStyle);
        return new SimpleDateFormat(pattern, Locale.US);
    }

    // Decodes a string by XOR-ing its characters, from the end, with two alternating keys
    public static String decodeString(Object s) {
        // A null argument throws NullPointerException and a non-String throws ClassCastException.
        String result = (String) s;
        char[] chars = new char[result.length()];
        int key = 3 ^ 5 << 4;
        for (int i = chars.length - 1; i >= 0; ) {
            chars[i] = (char) (result.charAt(i--) ^ key);

            if (i >= 0) {
                chars[i] = (char) (result.charAt(i--) ^ (5 << 4 ^ 5 << 1));
            }
        }

        return new String(chars);
    }

 /**
  * Returns the argument unchanged, including null.
  */
 public static String decode(String text) {
  return text;
 }

 public static String text(String text) {
  return text;
 }
}
