/*
 * Forwards every change event to onSmoothingChanged of the deflicker panel given at construction,
 * doing nothing else itself.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SmoothingChangeListener implements ChangeListener {
    public final DeflickerPanel2 target;

    @Override
    public void stateChanged(ChangeEvent e) {
        target.onSmoothingChanged(e);
    }

    public SmoothingChangeListener(DeflickerPanel2 target) {
        this.target = target;
    }
}
