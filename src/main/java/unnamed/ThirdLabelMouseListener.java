/*
 * Passes each mouse click to thirdLabel_Click of the given TimelapsePanel; other mouse events fall
 * to MouseAdapter's empty methods and do nothing.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

public class ThirdLabelMouseListener extends MouseAdapter {
    public final TimelapsePanel target;

    public ThirdLabelMouseListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        target.thirdLabel_Click(event);
    }
}
