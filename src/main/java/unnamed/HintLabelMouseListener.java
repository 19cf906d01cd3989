/*
 * Passes each mouse click it receives to the panel's hintLabelMouseClicked, which does all the
 * handling.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class HintLabelMouseListener extends MouseAdapter {
    public final DeflickerPanel target;

    @Override
    public void mouseClicked(MouseEvent e) {
        target.hintLabelMouseClicked(e);
    }

    public HintLabelMouseListener(DeflickerPanel target) {
        this.target = target;
    }
}
