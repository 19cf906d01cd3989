/*
 * On any action, resets the owning timelapse panel by calling setValuesAndEnabled with 50, 0, 0
 * and false.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ThresholdActionListener implements ActionListener {

    public final TimelapseSettingsPanel owner;

    @Override
    public void actionPerformed(ActionEvent event) {
        this.owner.setValuesAndEnabled(50, 0, 0, false);
    }

    public ThresholdActionListener(TimelapseSettingsPanel owner) {
        this.owner = owner;
    }
}
