/*
 * Hides the dialog it was built with whenever its action fires; the window passed to the
 * constructor is not kept.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class CloseDialogListener implements ActionListener {
    final JDialog dialog;

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.setVisible(false);
    }

    CloseDialogListener(MainWindow owner, JDialog dialog) {
        this.dialog = dialog;
    }
}
