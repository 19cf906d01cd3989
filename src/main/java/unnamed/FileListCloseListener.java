/*
 * Forwards every action event it receives, unchanged, to closeDialog of the FileListDialog it was
 * built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FileListCloseListener implements ActionListener {
    public final FileListDialog target;

    public FileListCloseListener(FileListDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.closeDialog(e);
    }
}
