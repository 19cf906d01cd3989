/*
 * Action listener that passes every action event of its source, with the event, to the panel's
 * onMediumDecrement; it holds no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MediumToggleButtonListener implements ActionListener {
    public final AdjustmentPanel target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onMediumDecrement(e);
    }

    public MediumToggleButtonListener(AdjustmentPanel target) {
        this.target = target;
    }
}
