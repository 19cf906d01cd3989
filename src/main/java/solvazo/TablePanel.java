/*
 * A panel sized to fit the table rows plus 20 pixels, capped at a quarter of the main frame height
 * and 0 when there are no rows.
 */
package solvazo;

import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class TablePanel extends JPanel {
	final MainWindow frame;

	@Override
	public Dimension getPreferredSize() {
		// For example, 10 rows of 50 pixels give 520; a frame 1000 pixels high caps this at 250.
		int totalHeight = frame.photoTable.getRowHeight() * frame.dataTable.getRowCount();
		int maxHeight = Math.min(
				totalHeight == 0 ? 0 : totalHeight + 20,
				SolvaZoMain.mainFrame.getSize().height / 4);
		int width = frame.getTableContainer().getSize().width;
		return new Dimension(width, maxHeight);
	}

	TablePanel(MainWindow frame, LayoutManager layoutManager) {
		super(layoutManager);
		this.frame = frame;
	}
}
