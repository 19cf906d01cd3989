/*
 * Forwards each action event to the adjustment panel's onSmallDecrement method, so the panel
 * decides what the action changes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SmallToggleButtonListener implements ActionListener {
    public final AdjustmentPanel target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onSmallDecrement(e);
    }

    public SmallToggleButtonListener(AdjustmentPanel target) {
        this.target = target;
    }
}
