/*
 * Forwards only mouse clicks to the target's onEndLabelClicked; the other mouse events keep
 * MouseAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

public class EndLabelClickListener extends MouseAdapter {
    public final TimeRangePanel target;

    public EndLabelClickListener(TimeRangePanel target) {
        this.target = target;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        target.onEndLabelClicked(event);
    }
}
