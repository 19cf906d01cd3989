/*
 * Relays each spinner change event to onSpinnerChanged of its TimeRangePanel, the same handler the
 * minute listener calls.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class StartHourChangeListener implements ChangeListener {
    public final TimeRangePanel target;

    public StartHourChangeListener(TimeRangePanel target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onSpinnerChanged(event);
    }
}
