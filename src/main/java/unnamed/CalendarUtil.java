/*
 * Exposes CalendarBase's day-number conversion through a public static subclass method.
 */
package unnamed;

import java.util.Calendar;

public class CalendarUtil extends CalendarBase {
    public static int toDayNumber(Calendar calendarValue, boolean zeroBased) {
        return CalendarBase.toDayNumber(calendarValue, zeroBased);
    }
}
