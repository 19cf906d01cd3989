/*
 * Mouse adapter that hands each click to the timelapse panel's smoothingLabel_Click method;
 * presses, releases and motion are ignored.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

public class SmoothingLabelMouseListener extends MouseAdapter {
    public final TimelapsePanel target;

    public SmoothingLabelMouseListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        target.smoothingLabel_Click(event);
    }
}
