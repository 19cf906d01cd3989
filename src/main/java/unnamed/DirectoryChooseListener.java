/*
 * Handles the temp-folder chooser's button. It copies the chosen folder's path into the
 * preferences panel's field, then closes and disposes of the chooser dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

/** The button of the temp-folder chooser: takes the chosen folder into the preferences and closes the chooser. */
public class DirectoryChooseListener implements ActionListener {
    public final PreferencesPanel target;
    public final JFileChooser chooser;
    public final JDialog dialog;

    public DirectoryChooseListener(PreferencesPanel target, JFileChooser chooser, JDialog dialog) {
        this.target = target;
        this.chooser = chooser;
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        File folder = chooser.getSelectedFile();
        // With nothing selected, the folder currently shown in the chooser is taken instead.
        if (folder == null) {
            folder = chooser.getCurrentDirectory();
        }
        // Only an existing directory is written; otherwise the field keeps its earlier text.
        if (folder != null && folder.isDirectory()) {
            target.tempFolderField.setText(folder.getPath());
        }
        // The dialog is closed whether or not a folder was taken.
        dialog.setVisible(false);
        dialog.dispose();
    }
}
