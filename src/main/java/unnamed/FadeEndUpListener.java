/*
 * Passes every action event of the control it listens to straight to the target's onFadeDecrement
 * handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FadeEndUpListener implements ActionListener {
    public final ActionTarget target;

    public FadeEndUpListener(ActionTarget target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onFadeDecrement(e);
    }
}
