/*
 * Passes every change event to the target's onSpinnerChanged, so the panel handles hour and minute
 * changes in one place.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class EndMinuteChangeListener implements ChangeListener {
    public final TimeRangePanel target;

    public EndMinuteChangeListener(TimeRangePanel target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onSpinnerChanged(event);
    }
}
