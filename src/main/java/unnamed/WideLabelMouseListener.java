/*
 * Sends each mouse click to the panel's onWideReset; other mouse events fall to the adapter's
 * empty methods.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class WideLabelMouseListener extends MouseAdapter {
    public final AdjustmentPanel target;

    @Override
    public void mouseClicked(MouseEvent e) {
        target.onWideReset(e);
    }

    public WideLabelMouseListener(AdjustmentPanel target) {
        this.target = target;
    }
}
