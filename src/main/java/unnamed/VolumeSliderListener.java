/*
 * Passes each mouse release to the PreferencesPanel's onVolumeReleased; other mouse events keep
 * MouseAdapter's empty defaults, so only a release reaches the panel.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class VolumeSliderListener extends MouseAdapter {
    public final PreferencesPanel target;

    public VolumeSliderListener(PreferencesPanel target) {
        this.target = target;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        target.onVolumeReleased(e);
    }
}
