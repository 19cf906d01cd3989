/*
 * Passes every action event, unchanged, to onStripesIncrement of the ActionTarget given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class StripesUpListener implements ActionListener {
    public final ActionTarget target;

    public StripesUpListener(ActionTarget target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onStripesIncrement(e);
    }
}
