/*
 * Passes each action event it receives, unchanged, to the onApplyClicked handler of the panel
 * given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ApplyActionListener implements ActionListener {
    public final DeflickerPanel2 target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onApplyClicked(e);
    }

    public ApplyActionListener(DeflickerPanel2 target) {
        this.target = target;
    }
}
