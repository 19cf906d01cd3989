/*
 * Passes every change event of the control it listens to straight to the target's onSliderChanged
 * handler.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FadeEndChangeListener implements ChangeListener {
    public final ActionTarget target;

    public FadeEndChangeListener(ActionTarget target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        target.onSliderChanged(e);
    }
}
