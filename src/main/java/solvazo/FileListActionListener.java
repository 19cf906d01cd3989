/*
 * Action listener that shows a FileListDialog of stored file paths for the tree chooser's current
 * directory, keeping only paths that still exist. For the folder already open, the list comes from
 * the catalog properties, and missing entries are removed from them. For any other folder, it
 * comes from SequenceSettings, and the filtered list is written back. When nothing remains, a
 * status dialog is shown instead.
 */
package solvazo;

import com.twelvemonkeys.io.LittleEndianDataOutputStream;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import unnamed.SequenceSettings;
import unnamed.TreeFileChooserUI;
import unnamed.FileListDialog;
import unnamed.KeyDecoder;

class FileListActionListener implements ActionListener {
	private final MainWindow window;

	@Override
	public void actionPerformed(final ActionEvent e) {
		final File file = ((TreeFileChooserUI) window.treeChooser.getUI()).getCurrentDirectory();
		if (file.getPath().equals(window.getFolderPath())) {
			String[] allowed = window.getCatalog().getProperties().getValuesArray(LittleEndianDataOutputStream.l(""));
			final Vector<String> allowedList = new Vector<String>();
			// Each missing path is logged and removed from the catalog properties, which is why
			// the array is read again afterwards.
			for (final String s: allowed) {
				if (new File(s).exists()) {
					allowedList.add(s);
				} else {
					AppLogger.logWarning("" + s);
					window.getCatalog().getProperties().removeValue(KeyDecoder.decode(""), s);
				}
			}
			// The reread array, not allowedList, feeds the dialog, so it reflects the removals
			// made above.
			allowed = window.getCatalog().getProperties().getValuesArray(LittleEndianDataOutputStream.l(""));

			if (allowed != null && allowed.length != 0) {
				final FileListDialog dialog = new FileListDialog(SolvaZoMain.mainFrame, true, allowed, file.getName());
				dialog.setLocationRelativeTo(SolvaZoMain.mainFrame);
				dialog.setVisible(true);
				dialog.repaint();
			} else {
				window.setStatusDialog(Messages.text(KeyDecoder.decode("")), Messages.text(LittleEndianDataOutputStream.l("")));
			}
		} else {
			String[] allowed = SequenceSettings.loadArgs(file);
			if (allowed != null && allowed.length > 0) {
				final Vector<String> allowedList = new Vector<String>();
				for (final String s: allowed) {
					// Null entries are dropped along with missing paths; for example, three loaded
					// entries with one null and one deleted file leave a one-entry array.
					if (s != null) {
						if (new File(s).exists()) {
							allowedList.add(s);
						}
					}
				}
				allowed = allowedList.toArray(new String[0]);
				// The filtered list goes to updateProperties before the dialog opens, even when it
				// is empty.
				SequenceSettings.updateProperties(file, allowed);
				if (allowed.length > 0) {
					final FileListDialog dlg = new FileListDialog(SolvaZoMain.mainFrame, true, allowed, file.getName());
					dlg.setLocationRelativeTo(SolvaZoMain.mainFrame);
					dlg.setVisible(true);
				} else {
					window.setStatusDialog(Messages.text(KeyDecoder.decode("")), Messages.text(LittleEndianDataOutputStream.l("")));
				}
			} else {
				window.setStatusDialog(Messages.text(KeyDecoder.decode("")), Messages.text(LittleEndianDataOutputStream.l("")));
			}
		}
	}

	FileListActionListener(final MainWindow window) {
		this.window = window;
	}
}
