package unnamed;

/**
 * The time-of-day and weekday choice of the long-term filter, shown by {@link TimelapsePanel} in a confirm dialog:
 * the {@link TimeRangePanel} under the names the filter panel reads (its seven flags are the days from Monday on).
 */
public class TimeOfDayDialog extends TimeRangePanel {

    public TimeOfDayDialog(int startHour, int startMinute, int endHour, int endMinute, boolean monday, boolean tuesday,
            boolean wednesday, boolean thursday, boolean friday, boolean saturday, boolean sunday) {
        super(startHour, startMinute, endHour, endMinute, monday, tuesday, wednesday, thursday, friday, saturday, sunday);
    }

    /**
     * This delegates to the inherited formatter, so the dialog and the panel show a time range the
     * same way.
     */
    public static String formatTimeRange(int startHour, int startMinute, int endHour, int endMinute) {
        return formatTimes(startHour, startMinute, endHour, endMinute);
    }

    /**
     * The day getters map to flags with different letters in TimeRangePanel (Monday is isFlagC);
     * keep this pairing as it stands.
     */
    public boolean isMonday() {
        return isFlagC();
    }

    public boolean isTuesday() {
        return isFlagH();
    }

    public boolean isWednesday() {
        return isFlagD();
    }

    public boolean isThursday() {
        return isFlagB();
    }

    public boolean isFriday() {
        return isFlagJ();
    }

    public boolean isSaturday() {
        return isFlagBSetting();
    }

    public boolean isSunday() {
        return isFlagI();
    }
}
