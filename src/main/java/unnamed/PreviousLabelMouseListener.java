/*
 * Forwards every mouse click to previousLabel_Click of the TimelapsePanel given at construction;
 * other mouse events fall to MouseAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

public class PreviousLabelMouseListener extends MouseAdapter {
    public final TimelapsePanel target;

    public PreviousLabelMouseListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        target.previousLabel_Click(event);
    }
}
