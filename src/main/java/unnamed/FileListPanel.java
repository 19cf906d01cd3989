/*
 * Shows a list of files in a dialog with a title, a subtitle and three buttons. Two of the buttons
 * are enabled only while a file is selected. The constructor fills a FileListModel from the given
 * array before buildLayout binds the list to it. Selection changes go through onSelectionChanged
 * to updateButtons. openSelected hands the selected file to the ControlPanel, and removeSelected
 * drops it from the model while keeping the selection inside the shorter list.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.event.ListSelectionEvent;

import solvazo.ControlPanel;
import solvazo.Messages;

public class FileListPanel extends JPanel {
	public FileListModel fileModel;
	public ControlPanel fileHandler;
	private JScrollPane listScroll;
	private JButton cancelButton;
	private JPanel infoPanel;
	private JButton okButton;
	private JButton removeButton;
	private JLabel subtitleLabel;
	private JLabel titleLabel;
	private JList fileList;

	/**
	 * Assumes the top-level ancestor is a JDialog; the cast fails otherwise. Unlike
	 * cancelAndClose, this keeps the selection, so getSelectedFile can still return it afterwards.
	 */
	final void closeDialog(ActionEvent actionEvent) {
		getTopLevelAncestor().setVisible(false);
		((JDialog) getTopLevelAncestor()).dispose();
	}

	private void buildLayout() {
		this.listScroll = new JScrollPane();
		this.fileList = new JList();
		this.okButton = new JButton();
		this.cancelButton = new JButton();
		this.removeButton = new JButton();
		this.infoPanel = new JPanel();
		this.titleLabel = new JLabel();
		this.subtitleLabel = new JLabel();

		setMinimumSize(new Dimension(500, 400));

		// fileModel must already be set; the constructor creates and fills it before calling this
		// method.
		this.fileList.setModel(this.fileModel);
		// Mode 0 is single selection, so getSelectedIndex always names the one selected file.
		this.fileList.setSelectionMode(0);
		this.fileList
				.addListSelectionListener(new FileSelectionListener(this));
		this.listScroll.setViewportView(this.fileList);

		this.okButton.setText(Messages
				.get(Tile
						.decodeString("")));
		// The ok and remove buttons start disabled; updateButtons turns them on once a row is
		// selected.
		this.okButton.setEnabled(false);
		this.okButton.addActionListener(new FileListOkListener(this));

		this.cancelButton.setText(Messages
				.get(CodedException
						.unscramble("")));
		this.cancelButton.addActionListener(new FileListCancelListener(this));

		this.removeButton.setText(Messages
				.get(Tile
						.decodeString("")));
		this.removeButton.setEnabled(false);
		this.removeButton.addActionListener(new OpenSelectedActionListener(this));

		this.titleLabel.setText(Messages
				.get(CodedException
						.unscramble("")));

		this.subtitleLabel
				.setText(Messages
						.get(Tile
								.decodeString("")));

		// The info panel stacks the title above the subtitle, each at preferred height (-2 with
		// default -1), followed by a gap that can grow up to 32767.
		GroupLayout layout = new GroupLayout(this.infoPanel);
		this.infoPanel.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(
				this.subtitleLabel).addComponent(this.titleLabel));

		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout
						.createSequentialGroup()
						.addContainerGap()
						.addComponent(this.titleLabel, -2, -1, -2)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(this.subtitleLabel, -2, -1, -2)
						.addContainerGap(-1, 32767)));

		// Main layout, top to bottom: the info panel; the scrolling list, preferred 562 wide and
		// 304 high and stretching to fill; and a row with remove on the left and ok and cancel on
		// the right, separated by a gap that starts at 186 and can grow.
		GroupLayout layout2 = new GroupLayout(this);
		setLayout(layout2);
		layout2.setHorizontalGroup(layout2
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						GroupLayout.Alignment.TRAILING,
						layout2
								.createSequentialGroup()
								.addGap(0, 0, 0)
								.addGroup(
										layout2
												.createParallelGroup(
														GroupLayout.Alignment.TRAILING)
												.addComponent(
														this.listScroll,
														GroupLayout.Alignment.LEADING,
														-1, 562, 32767)
												.addComponent(
														this.infoPanel,
														GroupLayout.Alignment.LEADING,
														-1, -1, 32767)
												.addGroup(
														layout2
																.createSequentialGroup()
																.addComponent(
																		this.removeButton)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED,
																		186,
																		32767)
																.addComponent(
																		this.okButton)
																.addGap(18, 18,
																		18)
																.addComponent(
																		this.cancelButton)))
								.addGap(0, 0, 0)));

		// Axis 0 is horizontal, so ok and cancel are given the same width.
		layout2.linkSize(0, new Component[] { this.cancelButton, this.okButton });

		layout2.setVerticalGroup(layout2
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout2
								.createSequentialGroup()
								.addComponent(this.infoPanel, -2, -1, -2)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(this.listScroll, -1, 304, 32767)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.UNRELATED)
								.addGroup(
										layout2
												.createParallelGroup(
														GroupLayout.Alignment.BASELINE)
												.addComponent(
														this.cancelButton)
												.addComponent(this.okButton)
												.addComponent(
														this.removeButton))));
	}

	public FileListPanel(File[] files, ControlPanel handler) {
		this.fileHandler = handler;
		this.fileModel = new FileListModel();
		for (int i = 0; i < files.length; ++i) {
			// Appends each file at the current size, which keeps the array's order.
			this.fileModel.addFile(this.fileModel.getSize(), files[i]);
		}
		// Runs only after the model is filled, because buildLayout hands fileModel to the list.
		buildLayout();
	}

	void cancelAndClose(ActionEvent actionEvent) {
		// Clearing the selection first makes getSelectedFile return null after a cancel.
		this.fileList.clearSelection();
		getTopLevelAncestor().setVisible(false);
		((JDialog) getTopLevelAncestor()).dispose();
	}

	void onSelectionChanged(ListSelectionEvent listSelectionEvent) {
		updateButtons();
	}

	final void openSelected(ActionEvent actionEvent) {
		File filename = getSelectedFile();
		if (filename == null) {
			return;
		}
		// Does nothing when no file is selected; otherwise the file goes to the handler's
		// confirmDelete.
		this.fileHandler.confirmDelete(filename);
	}

	public void removeSelected() {
		int selectedIndex = this.fileList.getSelectedIndex();
		this.fileModel.removeFile(selectedIndex);
		// If the removed row was the last one, the selection moves to the new last row. With 3
		// files, removing row 2 drops the size to 2, so row 1 is selected. Removing the only file
		// leaves index 0 with size 0, and no selection is set.
		if ((selectedIndex >= this.fileList.getModel().getSize())
				&& (selectedIndex > 0)) {
			this.fileList.setSelectedIndex(this.fileList.getModel().getSize()
					- 1);
		}

		// invalidate and repaint make the list show the model's change straight away.
		this.fileList.invalidate();
		this.fileList.repaint();

		updateButtons();
	}

	public File getSelectedFile() {
		int selectedIndex = this.fileList.getSelectedIndex();
		// Returns null when nothing is selected (-1) or when the index is past the end of the
		// model.
		if ((selectedIndex >= 0) && (selectedIndex < this.fileModel.getSize())) {
			return this.fileModel.getFile(selectedIndex);
		}
		return null;
	}

	public void updateButtons() {
		// Both buttons follow one rule: enabled only when a row is selected and the list is not
		// empty.
		if ((this.fileList.getSelectedIndex() >= 0)
				&& (this.fileList.getModel().getSize() > 0)) {
			this.removeButton.setEnabled(true);
			this.okButton.setEnabled(true);
		} else {
			this.removeButton.setEnabled(false);
			this.okButton.setEnabled(false);
		}
	}
}
