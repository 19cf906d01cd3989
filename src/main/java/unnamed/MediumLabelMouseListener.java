/*
 * Mouse listener that passes every click, with its event, to the panel's onMediumReset; the other
 * MouseAdapter events do nothing.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class MediumLabelMouseListener extends MouseAdapter {
    public final AdjustmentPanel target;

    @Override
    public void mouseClicked(MouseEvent e) {
        target.onMediumReset(e);
    }

    public MediumLabelMouseListener(AdjustmentPanel target) {
        this.target = target;
    }
}
