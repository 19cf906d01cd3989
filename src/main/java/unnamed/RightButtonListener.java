/*
 * Forwards each action event it receives to rightButtonActionPerformed on the DeflickerPanel given
 * at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RightButtonListener implements ActionListener {
    public final DeflickerPanel target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.rightButtonActionPerformed(e);
    }

    public RightButtonListener(DeflickerPanel target) {
        this.target = target;
    }
}
