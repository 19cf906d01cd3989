/*
 * Passes every change event, unchanged, to the target's onEndSliderChanged handler.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class EndChangeListener implements ChangeListener {
    public final ActionTarget target;

    public EndChangeListener(ActionTarget target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        target.onEndSliderChanged(e);
    }
}
