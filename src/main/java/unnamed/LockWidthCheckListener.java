/*
 * Passes each action event it receives to the target dialog's onLockWidthToggled method, where all
 * the handling happens.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class LockWidthCheckListener implements ActionListener {
    public final ImportDialog target;

    public LockWidthCheckListener(ImportDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onLockWidthToggled(e);
    }
}
