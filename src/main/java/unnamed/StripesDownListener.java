/*
 * Passes every action event, unchanged, to onStripesDecrement of the ActionTarget given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class StripesDownListener implements ActionListener {
    public final ActionTarget target;

    public StripesDownListener(ActionTarget target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onStripesDecrement(e);
    }
}
