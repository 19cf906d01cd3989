/*
 * Forwards every action event it gets, unchanged, to onPreviousCheckToggled of the TimelapsePanel
 * given at construction, and keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PreviousCheckBoxListener implements ActionListener {
    public final TimelapsePanel target;

    public PreviousCheckBoxListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onPreviousCheckToggled(event);
    }
}
