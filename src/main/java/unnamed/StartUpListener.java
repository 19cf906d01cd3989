/*
 * Sends every action event to onEndIncrement of the ActionTarget it was built with, passing the
 * event unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class StartUpListener implements ActionListener {
    public final ActionTarget target;

    public StartUpListener(ActionTarget target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onEndIncrement(e);
    }
}
