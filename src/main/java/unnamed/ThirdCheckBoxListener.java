/*
 * Forwards every action event it receives to onThirdCheckToggled of the TimelapsePanel given at
 * construction, and keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ThirdCheckBoxListener implements ActionListener {
    public final TimelapsePanel target;

    public ThirdCheckBoxListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onThirdCheckToggled(event);
    }
}
