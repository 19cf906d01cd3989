/*
 * Forwards each action event unchanged to the openSelected method of the FileListPanel given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OpenSelectedActionListener implements ActionListener {
    public final FileListPanel owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.openSelected(e);
    }

    public OpenSelectedActionListener(FileListPanel owner) {
        this.owner = owner;
    }
}
