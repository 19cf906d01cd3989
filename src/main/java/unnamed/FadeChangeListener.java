/*
 * Passes every change event of the control it listens to straight to the target's
 * onStartSliderChanged handler.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FadeChangeListener implements ChangeListener {
    public final ActionTarget target;

    public FadeChangeListener(ActionTarget target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        target.onStartSliderChanged(e);
    }
}
