/*
 * Passes every change event to the target's onSpinnerChanged, the same handler the end-minute
 * listener calls.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class EndHourChangeListener implements ChangeListener {
    public final TimeRangePanel target;

    public EndHourChangeListener(TimeRangePanel target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onSpinnerChanged(event);
    }
}
