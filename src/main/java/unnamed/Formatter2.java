/* Decoder host: the program calls it to decode its hidden strings. The strings stay hidden: each method returns its
   argument unchanged. It also reads and writes the ISO 8601 form of a DateTimeValue, as XMP stores dates. */
package unnamed;

import java.util.SimpleTimeZone;

import com.adobe.internal.xmp.XMPError;

public final class Formatter2 {

    /**
     * The argument is cast, so anything but a String or null throws ClassCastException.
     */
    public static String decode(Object text) {
        return (String) text;
    }

    /**
     * Reads the ISO 8601 date into the value: YYYY[-MM[-DD[THH:MM[:SS[.s]][Z|+HH:MM|-HH:MM]]]], or a time alone
     * (THH:MM...). The parts the text leaves out stay unset.
     *
     * @throws CodedException when the text is no such date
     */
    public static DateTimeFields parse(String literal, DateTimeFields value) throws CodedException {
        if (literal == null) {
            throw new CodedException("Parameter must not be null", XMPError.BADPARAM);
        }
        // An empty text sets nothing and returns the value as it was.
        if (literal.length() == 0) {
            return value;
        }
        int[] pos = { 0 };
        // A time alone is recognised by a leading 'T' or by a colon at index 1 or 2, as in "9:30"
        // or "10:30"; any other text must start with a year.
        boolean timeOnly = literal.charAt(0) == 'T' || (literal.length() >= 2 && literal.charAt(1) == ':')
                || (literal.length() >= 3 && literal.charAt(2) == ':');
        if (!timeOnly) {
            // A leading '-' marks a negative year: it is skipped here and the year is negated
            // below, so "-0500" gives -500.
            if (literal.charAt(0) == '-') {
                pos[0]++;
            }
            // Each date part may end the text, as in "2024" or "2024-05", which return with the
            // later parts unset; otherwise only the expected separator may follow.
            int year = gatherInt(literal, pos, "Invalid year in date string", 9999);
            if (pos[0] < literal.length() && literal.charAt(pos[0]) != '-') {
                throw new CodedException("Invalid date string, after year", XMPError.BADVALUE);
            }
            value.setYear(literal.charAt(0) == '-' ? -year : year);
            if (pos[0] >= literal.length()) {
                return value;
            }
            pos[0]++;
            // gatherInt clamps rather than rejects a number above its maximum, so a month of 15 is
            // stored as 12.
            int month = gatherInt(literal, pos, "Invalid month in date string", 12);
            if (pos[0] < literal.length() && literal.charAt(pos[0]) != '-') {
                throw new CodedException("Invalid date string, after month", XMPError.BADVALUE);
            }
            value.setMonth(month);
            if (pos[0] >= literal.length()) {
                return value;
            }
            pos[0]++;
            int day = gatherInt(literal, pos, "Invalid day in date string", 31);
            // After the day only 'T' may follow, and it starts the time below.
            if (pos[0] < literal.length() && literal.charAt(pos[0]) != 'T') {
                throw new CodedException("Invalid date string, after day", XMPError.BADVALUE);
            }
            value.setDay(day);
            if (pos[0] >= literal.length()) {
                return value;
            }
        }
        // The 'T' is optional, so a time-only text such as "10:30" is read as well as "T10:30".
        if (literal.charAt(pos[0]) == 'T') {
            pos[0]++;
        }
        value.setHour(gatherInt(literal, pos, "Invalid hour in date string", 23));
        // Minutes are required whenever an hour is given, so "T10" throws.
        if (pos[0] >= literal.length() || literal.charAt(pos[0]) != ':') {
            throw new CodedException("Invalid date string, after hour", XMPError.BADVALUE);
        }
        pos[0]++;
        value.setMinute(gatherInt(literal, pos, "Invalid minute in date string", 59));
        if (pos[0] < literal.length() && literal.charAt(pos[0]) == ':') {
            pos[0]++;
            value.setSecond(gatherInt(literal, pos, "Invalid whole seconds in date string", 59));
            if (pos[0] < literal.length() && literal.charAt(pos[0]) == '.') {
                pos[0]++;
                int start = pos[0];
                gatherInt(literal, pos, "Invalid fractional seconds in date string", 999999999);
                // The fraction's digits are padded with zeros and cut to nine places to give
                // nanoseconds: ".5" becomes 500000000 and ".1234567891" becomes 123456789.
                String fraction = (literal.substring(start, pos[0]) + "000000000").substring(0, 9);
                value.setNanos(Integer.parseInt(fraction));
            }
        }
        if (pos[0] < literal.length()) {
            char c = literal.charAt(pos[0]);
            int offset = 0;
            if (c == '+' || c == '-') {
                pos[0]++;
                int hours = gatherInt(literal, pos, "Time zone hours missing", 23);
                if (pos[0] >= literal.length() || literal.charAt(pos[0]) != ':') {
                    throw new CodedException("Invalid date string, after time zone hours", XMPError.BADVALUE);
                }
                pos[0]++;
                int minutes = gatherInt(literal, pos, "Time zone minutes missing", 59);
                // The offset in milliseconds: "+05:30" gives (5*3600 + 30*60) * 1000 = 19800000,
                // negated for '-'.
                offset = (c == '-' ? -1 : 1) * (hours * 3600 + minutes * 60) * 1000;
            } else if (c == 'Z') {
                pos[0]++;
            } else {
                throw new CodedException("Time zone must begin with 'Z', '+', or '-'", XMPError.BADVALUE);
            }
            // 'Z' leaves the offset at 0; in every case the zone is a fixed-offset SimpleTimeZone
            // with an empty ID.
            value.setZone(new SimpleTimeZone(offset, ""));
        }
        // Any other character after the time has already thrown above, so only text after a
        // complete zone, such as "Z1", is left to reject here.
        if (pos[0] < literal.length()) {
            throw new CodedException("Invalid date string, extra chars at end", XMPError.BADVALUE);
        }
        return value;
    }

    /** The digits at the position as a number, at most max; the position moves past them. */
    private static int gatherInt(String text, int[] pos, String error, int max) throws CodedException {
        int value = 0;
        int start = pos[0];
        while (pos[0] < text.length() && Character.isDigit(text.charAt(pos[0]))) {
            // The running value is capped at 999999999, so a long run of digits cannot overflow an
            // int before the final clamp to max.
            value = Math.min(value * 10 + (text.charAt(pos[0]) - '0'), 999999999);
            pos[0]++;
        }
        // At least one digit is required; without one, the caller's message is thrown with
        // BADVALUE.
        if (pos[0] == start) {
            throw new CodedException(error, XMPError.BADVALUE);
        }
        return Math.min(value, max);
    }

    /**
     * The value in ISO 8601 form: the date as far as it is set, then the time and the zone when they are set.
     */
    public static String format(DateTimeFields value) {
        StringBuilder text = new StringBuilder();
        // A value that is not set formats as the empty string.
        if (!value.isSet()) {
            return text.toString();
        }
        text.append(pad(value.getYear(), 4));
        // A month of 0 ends the text after the year, and a day of 0 ends it after the month.
        if (value.getMonth() == 0) {
            return text.toString();
        }
        text.append('-').append(pad(value.getMonth(), 2));
        if (value.getDay() == 0) {
            return text.toString();
        }
        text.append('-').append(pad(value.getDay(), 2));
        // The time and the zone are written only when isDirty() is true, and only after a full
        // date.
        if (value.isDirty()) {
            text.append('T').append(pad(value.getHour(), 2)).append(':').append(pad(value.getMinute(), 2));
            // Seconds appear only when they or the nanoseconds are nonzero, so 10:30:00 formats as
            // "T10:30".
            if (value.getSecond() != 0 || value.getNanos() != 0) {
                text.append(':').append(pad(value.getSecond(), 2));
                if (value.getNanos() != 0) {
                    String fraction = pad(value.getNanos(), 9);
                    int end = fraction.length();
                    // Trailing zeros of the nine-digit fraction are trimmed, keeping at least one
                    // digit: 500000000 gives ".5" and 1200 gives ".0000012".
                    while (end > 1 && fraction.charAt(end - 1) == '0') {
                        end--;
                    }
                    text.append('.').append(fraction, 0, end);
                }
            }
            if (value.hasZone()) {
                // The offset is taken at the value's own instant, so a zone with daylight-saving
                // rules gives the offset in force at that time.
                int offset = value.getZone().getOffset(value.toCalendar().getTimeInMillis());
                if (offset == 0) {
                    text.append('Z');
                } else {
                    // Example: an offset of -19800000 ms is 330 minutes, written "-05:30".
                    int minutes = Math.abs(offset) / 60000;
                    text.append(offset < 0 ? '-' : '+').append(pad(minutes / 60, 2)).append(':')
                            .append(pad(minutes % 60, 2));
                }
            }
        }
        return text.toString();
    }

    private static String pad(int number, int width) {
        // Numbers longer than the width are not cut: pad(12345, 4) gives "12345".
        StringBuilder digits = new StringBuilder(Integer.toString(number));
        while (digits.length() < width) {
            digits.insert(0, '0');
        }
        return digits.toString();
    }
}
