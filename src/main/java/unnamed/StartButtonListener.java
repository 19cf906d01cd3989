/*
 * Passes every action event straight to the onConfirm method of the ImportDialog it was
 * constructed with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class StartButtonListener implements ActionListener {
    public final ImportDialog target;

    public StartButtonListener(ImportDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onConfirm(e);
    }
}
