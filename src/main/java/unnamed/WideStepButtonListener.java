/*
 * Each action event, such as a button press, calls the panel's onMediumIncrement with the event;
 * the listener keeps no state of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class WideStepButtonListener implements ActionListener {
    public final AdjustmentPanel target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onMediumIncrement(e);
    }

    public WideStepButtonListener(AdjustmentPanel target) {
        this.target = target;
    }
}
