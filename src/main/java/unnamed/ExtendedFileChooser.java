/*
 * Extends the Swing file chooser so that its UI always implements both FileChooserExtension and
 * FileChooserUI, falling back to a TreeFileChooserUI. Tree enabling, multi-selection, revealing,
 * reloading and the options button are forwarded to the UI through casts that require a
 * TreeFileChooserUI. Two flags ride along: simpleMode, set only by the no-argument constructor and
 * read by isSimpleMode and isReadOnly, and customEnabled, set by setCustomEnabled and read by
 * isCustomEnabled and isDetailView.
 */
package unnamed;

import java.awt.Component;
import java.awt.HeadlessException;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileSystemView;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.FileChooserUI;

public class ExtendedFileChooser extends JFileChooser {
	private boolean simpleMode;
	private boolean customEnabled;

	public ExtendedFileChooser(FileSystemView fsv) {
		super(fsv);
		simpleMode = false;
		customEnabled = false;
	}

	public ExtendedFileChooser(File currentDirectory, FileSystemView fsv) {
		super(currentDirectory, fsv);
		simpleMode = false;
		customEnabled = false;
	}

	@Override
	public JDialog createDialog(Component parent) throws HeadlessException {
		JDialog dialog = super.createDialog(parent);
		((JComponent)dialog.getContentPane()).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		return dialog;
	}

	public ExtendedFileChooser(File currentDirectory) {
		super(currentDirectory);
		simpleMode = false;
		customEnabled = false;
	}

	public File selectDirectory(File file) {
		return ((TreeFileChooserUI)getUI()).revealFile(this, file);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		((TreeFileChooserUI)getUI()).setTreeEnabled(enabled);
	}

	public ExtendedFileChooser(String currentDirectoryPath) {
		super(currentDirectoryPath);
		simpleMode = false;
		customEnabled = false;
	}

	public void approveFileSelection(File file) {
		// With exactly one file selected, a null argument is replaced by that selection before the
		// tree reloads.
		if(getSelectedFiles().length == 1 && file == null)
			file = getSelectedFile();
		((TreeFileChooserUI)getUI()).reloadTree(file);
	}

	public void refresh() {
		if(getSelectedFiles().length > 0)
			approveFileSelection(getSelectedFile());
		else
			approveFileSelection(null);
	}

	public ExtendedFileChooser(String currentDirectoryPath, FileSystemView fsv) {
		super(currentDirectoryPath, fsv);
		simpleMode = false;
		customEnabled = false;
	}

	@Override
	public void setUI(ComponentUI ui) {
		// Any other UI is swapped for a TreeFileChooserUI; the recursive call ends only if that
		// class passes both checks.
		if(ui instanceof FileChooserExtension && ui instanceof FileChooserUI)
			super.setUI(ui);
		else
			setUI(new TreeFileChooserUI(this));
	}

	public boolean isSimpleMode() {
		return simpleMode;
	}

	public ToggleHolder getOptionsPanel() {
		return ((TreeFileChooserUI)getUI()).getButton();
	}

	public void setCustomEnabled(boolean enable) {
		customEnabled = enable;
	}

	public boolean isCustomEnabled() {
		return customEnabled;
	}

	// the detail view (image counts and indicators) is the custom view
	public boolean isDetailView() {
		return customEnabled;
	}

	// the simple chooser offers no folder creation
	public boolean isReadOnly() {
		return simpleMode;
	}

	public boolean isTreeShown() {
		// Reports whether the chooser itself is showing, not the tree alone.
		return isShowing();
	}

	public void setTreeEnabled(boolean enabled) {
		((TreeFileChooserUI)getUI()).setTreeEnabled(enabled);
	}

	// the button under the tree takes the selected folder
	public void activate() {
		approveSelection();
	}

	public ExtendedFileChooser() {
		simpleMode = false;
		customEnabled = false;
		// Overrides the false just set, so only this constructor yields simple mode.
		simpleMode = true;
	}

	@Override
	public void setMultiSelectionEnabled(boolean multi) {
		super.setMultiSelectionEnabled(multi);
		((TreeFileChooserUI)getUI()).setMultiSelection(multi);
	}
}
