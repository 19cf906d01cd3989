/*
 * Passes every action event, whatever its source or command, straight to the target's onCancel
 * handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener implements ActionListener {
    public final ActionTarget target;

    public DelegatingActionListener(ActionTarget target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onCancel(e);
    }
}
