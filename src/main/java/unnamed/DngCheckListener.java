/*
 * Passes each action of the import dialog's DNG check box to the dialog's onDngToggled handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DngCheckListener implements ActionListener {
    public final ImportDialog target;

    public DngCheckListener(ImportDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onDngToggled(e);
    }
}
