/*
 * Mouse adapter that passes each click to the adjustment panel's onSmallReset method; other mouse
 * events do nothing.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class SmallLabelMouseListener extends MouseAdapter {
    public final AdjustmentPanel target;

    @Override
    public void mouseClicked(MouseEvent e) {
        target.onSmallReset(e);
    }

    public SmallLabelMouseListener(AdjustmentPanel target) {
        this.target = target;
    }
}
