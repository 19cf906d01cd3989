/*
 * Calls frame.refresh on every item state change, whether the item is selected or deselected.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RefreshListener implements ItemListener {
	final MainWindow frame;

	@Override
	public void itemStateChanged(ItemEvent e) {
		frame.refresh();
	}

	RefreshListener(MainWindow frame) {
		this.frame = frame;
	}
}
