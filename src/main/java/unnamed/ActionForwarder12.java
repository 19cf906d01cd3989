/*
 * Hands every action event it receives to OptionsDialog.closeDialog, so any component it listens
 * to closes that dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder12 implements ActionListener {
    public final OptionsDialog handler;

    @Override
    public void actionPerformed(ActionEvent event) {
        handler.closeDialog(event);
    }

    public ActionForwarder12(OptionsDialog dialog) {
        handler = dialog;
    }
}
