/*
 * Action handler for the folder chooser. Choosing the folder that is already open reloads it;
 * choosing any other folder flips a sequence property stored for that folder between 0 and 1.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.SequenceSettings;
import unnamed.StringDecryptor;
import unnamed.TreeFileChooserUI;

class FileChooserListener implements ActionListener
{
    final MainWindow owner;

    @Override
    public void actionPerformed(ActionEvent ac) {
        File file = ((TreeFileChooserUI) this.owner.folderChooser.getUI()).getSelectedFile();
        if (file.getPath().equals(this.owner.getCurrentFolderPath())) {
            // Reload is passed true only when no photos are pending.
            this.owner.reloadFolder(this.owner.getPhotos().getStatus().getPendingCount() == 0);
            return;
        }
        String str = SequenceSettings.loadProperty(file, de.schlichtherle.license.Con.l(""));
        int current = 0;
        if (str != null) {
            try {
                current = Integer.parseInt(str);
            } catch (NumberFormatException e) {
            }
        }
        // A stored 1 becomes 0, while 0, a missing value or an unparsable value becomes 1.
        int next = current == 1 ? 0 : 1;
        SequenceSettings.saveSequence(((TreeFileChooserUI) this.owner.folderChooser.getUI()).getSelectedFile(), StringDecryptor.decode(""), "" + next);
    }

    FileChooserListener(MainWindow owner) {
        this.owner = owner;
    }
}
