/*
 * Action listener that opens, in the main window, the folder the file chooser is currently
 * showing. The chooser's UI must be a TreeFileChooserUI, or the cast throws.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.TreeFileChooserUI;

class OpenFileListener implements ActionListener {
    final MainWindow window;

    OpenFileListener(MainWindow parent) {
        this.window = parent;
    }

    public void actionPerformed(ActionEvent arg0) {
        final TreeFileChooserUI chooserUI = (TreeFileChooserUI) window.fileChooser.getUI();
        window.openFolder(chooserUI.getCurrentDirectory());
    }
}
