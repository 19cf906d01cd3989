/*
 * Forwards each action event to the timelapse panel's onSmoothingCheckToggled method; it keeps no
 * state beyond the panel reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SmoothingCheckBoxListener implements ActionListener {
    public final TimelapsePanel target;

    public SmoothingCheckBoxListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onSmoothingCheckToggled(event);
    }
}
