/*
 * Every change event of the spinner makes the dialog recalculate, with the event passed to its
 * recalculate method.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class YearsSpinnerListener implements ChangeListener {
    public final DurationDialog target;

    public YearsSpinnerListener(DurationDialog target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        target.recalculate(e);
    }
}
