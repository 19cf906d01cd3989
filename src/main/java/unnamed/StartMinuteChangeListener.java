/*
 * Relays each change event to onSpinnerChanged of its TimeRangePanel, sharing that handler with
 * the hour listener so the panel hears both.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class StartMinuteChangeListener implements ChangeListener {
    public final TimeRangePanel target;

    public StartMinuteChangeListener(TimeRangePanel target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onSpinnerChanged(event);
    }
}
