/*
 * Passes every action event straight to the target's onStartIncrement handler, with no checks or
 * state of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class EndUpListener implements ActionListener {
    public final ActionTarget target;

    public EndUpListener(ActionTarget target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onStartIncrement(e);
    }
}
