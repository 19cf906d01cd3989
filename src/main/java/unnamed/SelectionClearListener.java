package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Clears the table's selection whenever a selection change is reported, so any selection is undone
 * as soon as it is made.
 */
public class SelectionClearListener implements ListSelectionListener {
	public final FileDropList table;

	@Override
	public void valueChanged(ListSelectionEvent event) {
		table.clearSelection();
	}

	public SelectionClearListener(FileDropList table) {
		this.table = table;
	}

}
