/*
 * Forwards every action event it gets, unchanged, to stepPreviousSmoothingDown of the
 * TimelapsePanel given at construction, and keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PreviousLeftButtonListener implements ActionListener {
    public final TimelapsePanel target;

    public PreviousLeftButtonListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.stepPreviousSmoothingDown(event);
    }
}
