/*
 * Forwards each action event it receives to the panel's onConstantToggled, which handles the
 * toggle.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ConstantActionListener implements ActionListener {
    public final DeflickerPanel2 target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onConstantToggled(e);
    }

    public ConstantActionListener(DeflickerPanel2 target) {
        this.target = target;
    }
}
