/*
 * Hands every mouse click to onStartLabelClicked of its TimeRangePanel; other mouse events keep
 * MouseAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

public class StartLabelClickListener extends MouseAdapter {
    public final TimeRangePanel target;

    public StartLabelClickListener(TimeRangePanel target) {
        this.target = target;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        target.onStartLabelClicked(event);
    }
}
