package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Popup menu action: makes a new folder in the folder the popup was opened on, and shows it.
 */
public class NewFolderAction implements ActionListener {
    private final TreeFileChooserUI owner;
    private final JFileChooser chooser;

    public NewFolderAction(TreeFileChooserUI owner, JFileChooser chooser) {
        this.owner = owner;
        this.chooser = chooser;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        File dir = owner.getCurrentDirectory();
        if (dir == null)
            return;
        try {
            File created = chooser.getFileSystemView().createNewFolder(dir);
            owner.updateNode(dir, true);
            if (created != null && !created.equals(dir))
                owner.navigateTo(created, true, false);
        } catch (Exception ex) {
            solvazo.AppLogger.logError("" + dir, ex);
        }
    }
}
