package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The fields of a date/time value: date, time with nanoseconds and an optional time zone.
 */
public interface DateTimeFields extends Comparable {
    int getYear();

    int getMonth();

    int getDay();

    int getHour();

    int getMinute();

    int getSecond();

    int getNanos();

    boolean hasZone();

    /**
     * Pairs with hasZone, which tells whether a zone is part of this value at all.
     */
    TimeZone getZone();

    void setYear(int year);

    void setMonth(int month);

    void setDay(int day);

    void setHour(int hour);

    void setMinute(int minute);

    void setSecond(int second);

    void setNanos(int nanos);

    void setZone(TimeZone zone);

    String format();

    boolean isDirty();

    boolean isSet();

    /**
     * Gives the same fields as a Calendar for use with the standard Java date APIs.
     */
    Calendar toCalendar();
}
