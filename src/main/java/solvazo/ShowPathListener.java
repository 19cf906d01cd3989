/*
 * Action listener that shows an info dialog containing the file chooser's current directory, built
 * as HTML from its path and name. It requires the chooser UI to be a TreeFileChooserUI, or the
 * cast throws.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.TreeFileChooserUI;

class ShowPathListener implements ActionListener {
    final MainWindow window;

    public void actionPerformed(ActionEvent arg0) {
        final TreeFileChooserUI chooserUI = (TreeFileChooserUI) window.fileChooser.getUI();
        File dir = chooserUI.getCurrentDirectory();
        window.showInfo(com.drew.metadata.jpeg.nUl.l(""),
                "<html><b>Path:</b> " + dir.getPath() + "" + dir.getName() + "");
    }

    ShowPathListener(MainWindow parent) {
        this.window = parent;
    }
}
