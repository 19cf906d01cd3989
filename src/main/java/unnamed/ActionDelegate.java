/*
 * Forwards each action event unchanged to its target's startExport method, so any source this
 * listener is attached to starts an export.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate implements ActionListener {
    public final ActionTarget target;

    public ActionDelegate(ActionTarget currentErrDialog) {
        this.target = currentErrDialog;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        this.target.startExport(e);
    }
}
