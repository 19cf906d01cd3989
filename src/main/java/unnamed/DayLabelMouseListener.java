/*
 * Sends each mouse click, of any button or count, to TimelapsePanel.dayLabel_Click; other mouse
 * events fall to MouseAdapter's empty methods.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

public class DayLabelMouseListener extends MouseAdapter {
    public final TimelapsePanel target;

    public DayLabelMouseListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        target.dayLabel_Click(event);
    }
}
