/*
 * Item listener that maps a ToggleItem's selection to the catalog settings mode, 1 when selected
 * and 0 otherwise. It then stores that mode as a sequence setting for the open folder and updates
 * the UI.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import unnamed.MessageCatalog;
import unnamed.SequenceSettings;
import unnamed.ToggleItem;

class SettingToggleListener implements ItemListener {
	private final MainWindow window;

	@Override
	public void itemStateChanged(ItemEvent event) {
		if (((ToggleItem) event.getItem()).isSelected()) {
			window.getCatalog().getSettings().setMode(1);
		} else {
			window.getCatalog().getSettings().setMode(0);
		}
		// The saved text, for example "1", is read back from getMode after the setter, and it is
		// written to the folder given by getFolderPath.
		SequenceSettings.saveSequence(new File(window.getFolderPath()), MessageCatalog.text(""), "" + window.getCatalog().getSettings().getMode());
		window.updateUi();
	}

	SettingToggleListener(final MainWindow window) {
		this.window = window;
	}
}
