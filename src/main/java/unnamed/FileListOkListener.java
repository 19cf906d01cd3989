/*
 * Forwards every action event it receives, unchanged, to closeDialog of its FileListPanel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FileListOkListener implements ActionListener {
    public final FileListPanel target;

    public FileListOkListener(FileListPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.closeDialog(e);
    }
}
