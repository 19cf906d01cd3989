/*
 * Passes each change event it receives to the target panel's onSliderChanged method, and keeps no
 * state of its own.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class LockSliderChangeListener implements ChangeListener {
    public final AdjustmentPanel target;

    @Override
    public void stateChanged(ChangeEvent e) {
        target.onSliderChanged(e);
    }

    public LockSliderChangeListener(AdjustmentPanel target) {
        this.target = target;
    }
}
