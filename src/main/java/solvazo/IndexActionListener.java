/*
 * Action listener bound to a fixed page index. For the folder already open, it selects that page
 * in the window. For any other folder in the tree chooser, it saves the index as a sequence
 * setting for that directory.
 */
package solvazo;

import com.twelvemonkeys.planted.FastByteArrayOutputStream;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.SequenceSettings;
import unnamed.Hints;
import unnamed.TreeFileChooserUI;

class IndexActionListener implements ActionListener {
	private final MainWindow window;
	private final int index;

	@Override
	public void actionPerformed(final ActionEvent e) {
		final File file = ((TreeFileChooserUI) window.treeChooser.getUI()).getCurrentDirectory();
		if (file.getPath().equals(window.getFolderPath())) {
			window.selectPage(index);
		} else {
			// A missing or non-numeric stored value leaves idx at 0, because NumberFormatException
			// is swallowed.
			final String s = SequenceSettings.loadProperty(file, FastByteArrayOutputStream.l(""));
			int idx = 0;
			if (s != null) {
				try {
					idx = Integer.parseInt(s);
				} catch (NumberFormatException ex) {
				}
			}
			// The index is written as text, for example "3", to the chooser's current directory.
			SequenceSettings.saveSequence(((TreeFileChooserUI) window.treeChooser.getUI()).getCurrentDirectory(), Hints.decode(""), "" + this.index);
		}
	}

	IndexActionListener(final MainWindow window, final int index) {
		this.window = window;
		this.index = index;
	}
}
