/*
 * Passes each action event it receives, unchanged, to the editSchedule method of the panel given
 * at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ApplyButtonListener implements ActionListener {
    public final TimelapsePanel target;

    public ApplyButtonListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.editSchedule(event);
    }
}
