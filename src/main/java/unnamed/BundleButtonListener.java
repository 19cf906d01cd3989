/*
 * Forwards every action event to onControllerRefreshClicked on the timelapse panel given at
 * construction, passing the event along unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class BundleButtonListener implements ActionListener {
    public final TimelapsePanel target;

    public BundleButtonListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onControllerRefreshClicked(event);
    }
}
