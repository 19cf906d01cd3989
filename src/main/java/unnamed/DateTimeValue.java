package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date/Time value.
 */
public class DateTimeValue implements DateTimeFields {
  private int year = 0;
  private int month = 0;
  private int day = 0;
  private int hour = 0;
  private int minute = 0;
  private int second = 0;
  private int nanos;
  private TimeZone zone = null;
  private boolean hasZone;
  private boolean isSet = false;
  private boolean dirty = false;

  @Override
  public int getYear() {
    return year;
  }

  @Override
  public int getMonth() {
    return month;
  }

  @Override
  public int getDay() {
    return day;
  }

  @Override
  public int getHour() {
    return hour;
  }

  @Override
  public int getMinute() {
    return minute;
  }

  @Override
  public int getSecond() {
    return second;
  }

  @Override
  public int getNanos() {
    return nanos;
  }

  @Override
  public boolean hasZone() {
    return hasZone;
  }

  @Override
  public TimeZone getZone() {
    return zone;
  }

  @Override
  public void setYear(int year) {
    this.year = Math.min(Math.abs(year), 9999);
    isSet = true;
  }

  @Override
  public void setMonth(int month) {
    if (month < 1) {
      this.month = 1;
    } else if (month > 12) {
      this.month = 12;
    } else {
      this.month = month;
    }
    isSet = true;
  }

  @Override
  public void setDay(int day) {
    if (day < 1) {
      this.day = 1;
    } else if (day > 31) {
      this.day = 31;
    } else {
      this.day = day;
    }
    isSet = true;
  }

  @Override
  public void setHour(int hour) {
    this.hour = Math.min(Math.abs(hour), 23);
    dirty = true;
  }

  @Override
  public void setMinute(int minute) {
    this.minute = Math.min(Math.abs(minute), 59);
    dirty = true;
  }

  @Override
  public void setSecond(int second) {
    this.second = Math.min(Math.abs(second), 59);
    dirty = true;
  }

  @Override
  public void setNanos(int nanos) {
    this.nanos = nanos;
    dirty = true;
  }

  @Override
  public void setZone(TimeZone zone) {
    this.zone = zone;
    dirty = true;
    hasZone = true;
  }

  /**
   * Compares this object with the specified object for order, first by
   * calendar time in milliseconds, then by nanoseconds.
   *
   * @param other The other date to compare to.
   * @return -1, 0 or 1 as this date is before, equal to or after the other.
   */
  @Override
  public int compareTo(Object other) {
    long dif = this.toCalendar().getTimeInMillis() -
               ((DateTimeFields)other).toCalendar().getTimeInMillis();
    if (dif != 0) {
      return (int)Math.signum(dif);
    }
    dif = (long)(this.nanos - ((DateTimeFields)other).getNanos());
    return (int)Math.signum(dif);
  }

  /**
   * Creates a new instance of DateTimeValue.
   */
  public DateTimeValue() {
  }

  /**
   * Creates a new instance of DateTimeValue from Java <code>Date</code> and
   * <code>TimeZone</code> objects.
   *
   * @param date The Java <code>Date</code> value.
   * @param zone The zone.
   */
  public DateTimeValue(Date date, TimeZone zone) {
    GregorianCalendar cal = new GregorianCalendar(zone);
    cal.setTime(date);
    year = cal.get(Calendar.YEAR);
    month = cal.get(Calendar.MONTH) + 1;
    day = cal.get(Calendar.DAY_OF_MONTH);
    hour = cal.get(Calendar.HOUR_OF_DAY);
    minute = cal.get(Calendar.MINUTE);
    second = cal.get(Calendar.SECOND);
    nanos = cal.get(Calendar.MILLISECOND) * 1000000;
    this.zone = zone;
    hasZone = true;
    dirty = true;
    isSet = true;
  }

  /**
   * Creates new instance of DateTimeValue from Java <code>Calendar</code>
   * object.
   *
   * @param cal The <code>Calendar</code> object.
   */
  public DateTimeValue(Calendar cal) {
    Date d = cal.getTime();
    TimeZone z = cal.getTimeZone();
    GregorianCalendar nc = (GregorianCalendar)Calendar.getInstance(Locale.US);
    nc.setGregorianChange(new Date(Long.MIN_VALUE));
    nc.setTimeZone(z);
    nc.setTime(d);
    year = nc.get(Calendar.YEAR);
    month = nc.get(Calendar.MONTH) + 1;
    day = nc.get(Calendar.DAY_OF_MONTH);
    hour = nc.get(Calendar.HOUR_OF_DAY);
    minute = nc.get(Calendar.MINUTE);
    second = nc.get(Calendar.SECOND);
    nanos = nc.get(Calendar.MILLISECOND) * 1000000;
    zone = nc.getTimeZone();
    hasZone = true;
    dirty = true;
    isSet = true;
  }

  /**
   * Creates new DateTimeValue object from literal.
   *
   * @param literal The literal string.
   * @throws CodedException if literal is in invalid format.
   */
  public DateTimeValue(String literal) throws CodedException {
    Formatter2.parse(literal, this);
  }

  /**
   * Formats this dateTime date as if by calling format.
   *
   * @return This dateTime date formatted as string.
   */
  @Override
  public String toString() {
    return format();
  }

  /**
   * Formats this dateTime date.
   *
   * @return The date formatted as string.
   */
  @Override
  public String format() {
    return Formatter2.format(this);
  }

  /**
   * Gets the value of the dirty property.
   *
   * @return The dirty property.
   */
  @Override
  public boolean isDirty() {
    return dirty;
  }

  /**
   * Tells if this date is set.
   * @return True if this date is set, false if it is empty.
   */
  @Override
  public boolean isSet() {
    return isSet;
  }

  /**
   * Returns <code>Calendar</code> object (based on <code>GregorianCalendar
   * </code>) which (re)presents this value with no gregorian/julian switch.
   * Which means that date is always in gregorian calendar.
   * @return The <code>Calendar</code> object representing this value.
   */
  @Override
  public Calendar toCalendar() {
    GregorianCalendar cal = (GregorianCalendar)Calendar.getInstance(Locale.US);
    cal.setGregorianChange(new Date(Long.MIN_VALUE));
    if (hasZone) {
      cal.setTimeZone(zone);
    }
    cal.set(Calendar.YEAR, year);
    cal.set(Calendar.MONTH, month - 1);
    cal.set(Calendar.DAY_OF_MONTH, day);
    cal.set(Calendar.HOUR_OF_DAY, hour);
    cal.set(Calendar.MINUTE, minute);
    cal.set(Calendar.SECOND, second);
    cal.set(Calendar.MILLISECOND, nanos / 1000000);
    return cal;
  }
}
