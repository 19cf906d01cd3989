/*
 * Drop-target listener that turns a dropped file list into a directory selection in the window's
 * tree chooser; the drag-phase callbacks do nothing.
 */
package solvazo;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.util.Iterator;
import java.util.List;

class FileDropListener implements DropTargetListener {
	private final MainWindow window;

	public void drop(final DropTargetDropEvent dtde) {
		// Action code 1 is DnDConstants.ACTION_COPY, so the drop is accepted as a copy before the
		// data is read.
		dtde.acceptDrop(1);
		final Transferable transferable = dtde.getTransferable();
		final DataFlavor[] flavors = transferable.getTransferDataFlavors();
		// Every file-list flavor offered is handled, so a transferable that exposes several can
		// select a directory more than once.
		for (final DataFlavor flavor : flavors) {
			try {
				if (flavor.isFlavorJavaFileListType()) {
					final List<File> files = (List<File>) transferable.getTransferData(flavor);
					// only the first dropped directory of each file list is selected
					for (final File f : files) {
						if (f.isDirectory()) {
							window.treeChooser.selectDirectory(f);
							break;
						}
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// The drop is reported as successful even when no directory was found or reading failed.
		dtde.dropComplete(true);
	}

	public void dropActionChanged(final DropTargetDragEvent dtdevent) {
	}

	public void dragOver(final DropTargetDragEvent dtdevent) {
	}

	public void dragEnter(final DropTargetDragEvent dtdenvent) {
	}

	public void dragExit(final DropTargetEvent dtdevent) {
	}

	FileDropListener(final MainWindow window) {
		this.window = window;
	}
}
