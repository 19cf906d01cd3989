/*
 * Forwards each change event of the component it is registered on to the panel's onModeChanged
 * method.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AccuracyChangeListener implements ChangeListener {
    public final DeflickerPanel2 target;

    @Override
    public void stateChanged(ChangeEvent e) {
        target.onModeChanged(e);
    }

    public AccuracyChangeListener(DeflickerPanel2 target) {
        this.target = target;
    }
}
