/*
 * Builds a DurationDialog over the shared main window and reads its private spinners, end field
 * and OK button by reflection. The tests check that the end time follows the day, hour and minute
 * offsets and that OK stays off when the start text cannot be read.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class DurationDialogTest {

    private static Object field(Object owner, String name) throws Exception {
        // The field is looked up on DurationDialog itself, so only fields declared there can be
        // read.
        Field f = DurationDialog.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    void spinnersShiftTheEndTimeByTheChosenOffset() throws Exception {
        // The start is written with this MEDIUM date-time format, and the expected end below is
        // written with the same format, so the comparison is locale-independent.
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
        Calendar start = new GregorianCalendar(2019, Calendar.MARCH, 30, 22, 15, 0);
        DurationDialog dialog = new DurationDialog(ImportDialogTest.window(), format.format(start.getTime()));

        ((JSpinner) field(dialog, "hoursSpinner")).setValue(2);
        ((JSpinner) field(dialog, "minutesSpinner")).setValue(50);
        ((JSpinner) field(dialog, "daysSpinner")).setValue(-1);

        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DATE, -1);
        end.add(Calendar.HOUR, 2);
        end.add(Calendar.MINUTE, 50);
        assertEquals(format.format(end.getTime()), ((JTextField) field(dialog, "endField")).getText());
        // OK is enabled because the start text was readable and an end could be worked out.
        assertTrue(((JButton) field(dialog, "okButton")).isEnabled());
    }

    @Test
    void anUnreadableStartTimeDisablesOk() throws Exception {
        DurationDialog dialog = new DurationDialog(ImportDialogTest.window(), "no date");
        assertFalse(((JButton) field(dialog, "okButton")).isEnabled());
    }
}
