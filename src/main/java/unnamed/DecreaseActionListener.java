/*
 * Forwards each button action event unchanged to the left-button handler of the DeflickerPanel
 * given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DecreaseActionListener implements ActionListener {
    public final DeflickerPanel target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.leftButtonActionPerformed(e);
    }

    public DecreaseActionListener(DeflickerPanel target) {
        this.target = target;
    }
}
