/*
 * Passes every action event it receives to the target handler's onCancel method, letting that
 * handler act as an ActionListener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CancelForwarder implements ActionListener {
    public final ActionHandler target;

    public CancelForwarder(ActionHandler target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onCancel(e);
    }
}
