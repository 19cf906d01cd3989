/*
 * Each change event it hears makes the DurationDialog recalculate, with the event passed along;
 * the listener itself stores nothing.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DaysSpinnerListener implements ChangeListener {
    public final DurationDialog target;

    public DaysSpinnerListener(DurationDialog target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        target.recalculate(e);
    }
}
