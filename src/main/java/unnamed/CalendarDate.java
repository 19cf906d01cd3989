/*
 * Records the calendar date and instant held by a Calendar when the object is built; later changes
 * to that Calendar do not affect it.
 */
package unnamed;

import java.util.Calendar;

public final class CalendarDate {
	public final int year;
	public final int day;
	public final int month;

	public long timeMillis;

	public static final int KIND_TWO = 2;
	public static final int KIND_ONE = 1;

	public CalendarDate(Calendar calendar) {
		this.year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so January (0) is stored as 1 and December (11) as 12.
		this.month = 1 + calendar.get(Calendar.MONTH);
		this.day = calendar.get(Calendar.DAY_OF_MONTH);
		this.timeMillis = calendar.getTimeInMillis();
	}

}
