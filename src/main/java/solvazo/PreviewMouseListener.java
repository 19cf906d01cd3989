/*
 * Mouse listener that enables the tree chooser's tree while the pointer is inside; on exit it
 * disables the tree, clears hoverPhoto and repaints the preview panel.
 */
package solvazo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PreviewMouseListener extends MouseAdapter {

	private final MainWindow window;

	PreviewMouseListener(MainWindow window) {
		this.window = window;
	}

	@Override
	public void mouseExited(MouseEvent e) {
		window.treeChooser.setTreeEnabled(false);
		window.hoverPhoto = null;
		window.previewPanel.repaint();
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		window.treeChooser.setTreeEnabled(true);
	}
}
