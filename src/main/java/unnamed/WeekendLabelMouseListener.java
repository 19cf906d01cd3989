/*
 * Forwards every mouse click to the panel's weekendLabel_Click; other mouse events reach only the
 * adapter's empty methods and do nothing.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

public class WeekendLabelMouseListener extends MouseAdapter {
    public final TimelapsePanel target;

    public WeekendLabelMouseListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        target.weekendLabel_Click(event);
    }
}
