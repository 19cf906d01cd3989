/*
 * Shows strings in a dark-styled, drag-enabled Swing list and keeps one associated File. The
 * no-argument constructor installs the public model, an ItemTransferHandler, a scaled smaller
 * font, gray colors, a one-pixel border, a custom renderer, a selection listener and a mouse
 * listener. The drop-target callbacks have empty bodies.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;

import solvazo.UiScale;

public class FileDropList extends JList implements DropTargetListener {


	/**
	 * Callers may edit this model directly. It is the one set on the list in the constructor, so
	 * changes show at once.
	 */
	public DefaultListModel model = new DefaultListModel();

	public File file = null;


	public void setFile(File file){
		this.file = file;
	}


	/**
	 * The chained constructor runs first, so the model is already installed when the string goes
	 * in at index 0.
	 */
	public FileDropList(String s, File value){
		this();
		model.add(0, s);
		this.file = value;
	}


	public FileDropList(){

		setModel(model);
		setDragEnabled(true);
		setTransferHandler(new ItemTransferHandler(this));

		// The font size comes from the shared UI scale, so the text follows the same scaling as
		// the rest of the interface.
		UiScale uiScale = UiScale.getInstance();
		Font f = getFont();
		Font fonty = f.deriveFont(uiScale.getSmallerSize());
		setFont(fonty);
		setBackground(new Color(80, 80, 80));
		setOpaque(true);

		setForeground(new Color(150,150,150));

		setBorder(BorderFactory.createLineBorder(new Color(60,60,60), 1));


		TimelapseListCellRenderer r = new TimelapseListCellRenderer(this);
		setCellRenderer(r);
		addListSelectionListener(new SelectionClearListener(this));
		addMouseListener(new FileMouseListener(this));


	}
	/**
	 * Clears all earlier entries, so the list then holds exactly this one string.
	 */
	public void setSingleEntry(String string) {
		model.removeAllElements();
		model.addElement(string);

	}

	@Override
	public void dragExit(DropTargetEvent dte) {
	}

	@Override
	public void dropActionChanged(DropTargetDragEvent dtde) {
	}

	@Override
	public void drop(DropTargetDropEvent dtde) {
	}

	@Override
	public void dragEnter(DropTargetDragEvent dtde) {
	}

	@Override
	public void dragOver(DropTargetDragEvent dtde) {
	}

}
