/*
 * Passes each action event it receives straight to the target panel's onSmallIncrement method, and
 * keeps no state itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class LockToggleButtonListener implements ActionListener {
    public final AdjustmentPanel target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onSmallIncrement(e);
    }

    public LockToggleButtonListener(AdjustmentPanel target) {
        this.target = target;
    }
}
