/*
 * Passes every action event of the control it listens to straight to the target's
 * onFadeEndDecrement handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FadeUpListener implements ActionListener {
    public final ActionTarget target;

    public FadeUpListener(ActionTarget target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onFadeEndDecrement(e);
    }
}
