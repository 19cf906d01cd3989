package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Closing the file list window closes the dialog as its close button does. */
public class DialogWindowListener extends WindowAdapter {
    public final FileListDialog target;

    public DialogWindowListener(FileListDialog target) {
        this.target = target;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        // A closing window has no action event to forward, so closeDialog receives null instead.
        target.closeDialog(null);
    }
}
