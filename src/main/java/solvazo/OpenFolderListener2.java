/*
 * Action listener that opens the tree chooser's current directory, unless it is already the folder
 * photoIndex holds, in which case a dialog is shown instead.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.TitleDecoder;
import unnamed.TreeFileChooserUI;

class OpenFolderListener2 implements ActionListener {
	private final MainWindow window;

	OpenFolderListener2(final MainWindow window) {
		this.window = window;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final File file = ((TreeFileChooserUI) window.treeChooser.getUI()).getCurrentDirectory();
		boolean sameFolder = false;
		// A null folder path in photoIndex counts as a different folder, so the directory is
		// opened.
		if (window.photoIndex.getFolderPath() != null) {
			sameFolder = window.photoIndex.getFolderPath().equals(file.getPath());
		}
		if (!sameFolder) {
			window.openFolder(file);
		} else {
			window.showDialog(Messages.text(TitleDecoder.decode("")), Messages.text(IconResources.reverseXorDecode("")), true);
		}
	}
}
