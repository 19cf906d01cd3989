/*
 * Forwards every change event it receives, unchanged, to the target's onTransitionChanged; the
 * listener keeps no other state.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TransitionChangeListener implements ChangeListener {
    public final ActionTarget target;

    public TransitionChangeListener(ActionTarget target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        target.onTransitionChanged(e);
    }
}
