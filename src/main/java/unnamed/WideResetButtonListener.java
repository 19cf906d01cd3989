/*
 * Each action event, such as a button press, calls the panel's onWideIncrement with the event; the
 * listener keeps no state of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class WideResetButtonListener implements ActionListener {
    public final AdjustmentPanel target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onWideIncrement(e);
    }

    public WideResetButtonListener(AdjustmentPanel target) {
        this.target = target;
    }
}
