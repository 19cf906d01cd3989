/*
 * Passes each action event it receives, unchanged, to the target's handleAction, so the target
 * need not implement ActionListener itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder13 implements ActionListener {
    public final ActionTarget target;


    @Override
    public void actionPerformed(ActionEvent e) {
        target.handleAction(e);
    }

    public ActionForwarder13(ActionTarget target) {
        this.target = target;
    }
}
