/*
 * Converts between epoch milliseconds and Date objects; toMillis throws NullPointerException on a
 * null date.
 */
package unnamed;

import java.util.Date;

/**
 * Between milliseconds since 1970 and dates.
 */
public class DateUtil {

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }
}
