/*
 * Forwards each action event unchanged to the target panel's onRevertClicked handler and holds no
 * state of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PhotosButtonListener implements ActionListener {
    public final TimelapsePanel target;

    public PhotosButtonListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onRevertClicked(event);
    }
}
