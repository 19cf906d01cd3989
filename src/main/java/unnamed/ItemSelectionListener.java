/*
 * Handles a change of a selectable item's state. On selection it turns on both main-window options
 * if they are off. It then shows a message dialog when the window has fewer than 10 entries, and
 * otherwise shows a panel row. On deselection it hides a panel row.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.MainWindow;
import solvazo.Messages;

/**
 * Reacts to the check box; selecting it shows a message while the main window has fewer than 10 entries.
 */
public class ItemSelectionListener implements ItemListener {
	public final SettingsPanel panel;
	public final MainWindow mainWindow;

	public ItemSelectionListener(SettingsPanel panel, MainWindow mainWindow) {
		this.panel = panel;
		this.mainWindow = mainWindow;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// The cast requires the event's item to be a SelectableItem; any other item throws
		// ClassCastException.
		SelectableItem b = (SelectableItem) e.getItem();
		if (b.isSelected()) {
			if (!mainWindow.isFirstOptionEnabled()) {
				mainWindow.setFirstOption(true);
			}
			if (!mainWindow.isSecondOptionEnabled()) {
				mainWindow.setSecondOption(true);
			}
			if (mainWindow.getEntries().size() < 10) {
				DialogHelper.showMessage(mainWindow,
						Messages.get(MessageKeys.decode("")),
						Messages.get(ResourceKeys.decode("")), 1);

			} else {
				panel.showRow(MessageKeys.decode(""));

			}
		} else {
			panel.hideRow(ResourceKeys.decode(""));
		}
	}

}
