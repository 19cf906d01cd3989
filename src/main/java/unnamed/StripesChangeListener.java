/*
 * Passes every change event, unchanged, to onStripesSliderChanged of the ActionTarget given at
 * construction.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class StripesChangeListener implements ChangeListener {
    public final ActionTarget target;

    public StripesChangeListener(ActionTarget target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        target.onStripesSliderChanged(e);
    }
}
