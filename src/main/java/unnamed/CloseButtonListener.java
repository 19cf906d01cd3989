/*
 * Forwards each action event to the import dialog's onClose handler; it holds no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CloseButtonListener implements ActionListener {
    public final ImportDialog target;

    public CloseButtonListener(ImportDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onClose(e);
    }
}
