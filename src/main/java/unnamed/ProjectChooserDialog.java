package unnamed;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFrame;

import solvazo.ControlPanel;

/** Lists the saved projects; the one selected when the dialog closes with OK is the chosen project. */
public class ProjectChooserDialog extends JDialog {
	private final FileListPanel listPanel;

	public ProjectChooserDialog(JFrame owner, String title, File[] projects, ControlPanel handler) {
		super(owner, title);
		this.listPanel = new FileListPanel(projects, handler);
		getContentPane().add(this.listPanel, BorderLayout.CENTER);
		// Sized to the list's preferred size; the dialog is not shown here.
		pack();
	}

	public File getSelectedProject() {
		// Reads the list's selection at call time; how the dialog closed is not checked here.
		return this.listPanel.getSelectedFile();
	}
}
