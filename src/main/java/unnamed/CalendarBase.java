package unnamed;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Converts dates to spreadsheet serial day numbers: days since 31 Dec 1899 (with the spreadsheet's
 * 29 Feb 1900 counted), or since 1 Jan 1904 in the 1904 date system.
 */
public class CalendarBase {

    /** Serial day number of the day of the given calendar; -1 before the start of the date system. */
    public static int toDayNumber(Calendar date, boolean use1904windowing) {
        int year = date.get(Calendar.YEAR);
        // Years before the system's start give -1 rather than a negative day count.
        if (year < (use1904windowing ? 1904 : 1900)) {
            return -1;
        }
        LocalDate day = LocalDate.of(year, date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
        if (use1904windowing) {
            // 1 Jan 1904 is day 0 here.
            return (int) ChronoUnit.DAYS.between(LocalDate.of(1904, 1, 1), day);
        }
        int value = (int) ChronoUnit.DAYS.between(LocalDate.of(1899, 12, 31), day);
        // From 1 Mar 1900 on, add the 29 Feb 1900 the spreadsheet counts: 28 Feb stays 59, 1 Mar
        // goes from 60 to 61.
        if (value >= 60) {
            value++;
        }
        return value;
    }

    public static int toDayNumber(Date date, boolean use1904windowing) {
        // The day is taken in the default time zone.
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        return toDayNumber(cal, use1904windowing);
    }
}
