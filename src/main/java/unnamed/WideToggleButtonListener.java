/*
 * Each action event, such as a button press, calls the panel's onWideDecrement with the event; the
 * listener keeps no state of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class WideToggleButtonListener implements ActionListener {
    public final AdjustmentPanel target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onWideDecrement(e);
    }

    public WideToggleButtonListener(AdjustmentPanel target) {
        this.target = target;
    }
}
