/*
 * Forwards every action event it receives, unchanged, to the target's onTransitionDecrement; the
 * listener keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TransitionDownListener implements ActionListener {
    public final ActionTarget target;

    public TransitionDownListener(ActionTarget target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onTransitionDecrement(e);
    }
}
