/*
 * Action handler that opens, in the main window, whatever folder is currently selected in the
 * folder chooser's tree.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.TreeFileChooserUI;

class OpenFolderListener implements ActionListener
{
    final MainWindow owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.openFolder(((TreeFileChooserUI) this.owner.folderChooser.getUI()).getSelectedFile());
    }

    OpenFolderListener(MainWindow owner) {
        this.owner = owner;
    }
}
