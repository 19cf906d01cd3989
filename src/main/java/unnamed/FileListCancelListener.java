/*
 * Forwards every action event it receives, unchanged, to cancelAndClose of the FileListPanel it
 * was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FileListCancelListener implements ActionListener {
    public final FileListPanel target;

    public FileListCancelListener(FileListPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.cancelAndClose(e);
    }
}
