/*
 * Reacts to the OptionPanel's auto toggle. When it is selected, the listener hides all rows,
 * clears the other two toggles and shows one row. If a project is loaded and the mode is not 0, it
 * also shows a message, sets mode 0 and selects the matching tool bar button and menu item. When
 * the toggle is not selected, one row is hidden.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.MainWindow;
import solvazo.Messages;

public class ModeToggleListener implements ItemListener {
	public final OptionPanel view;
	public final MainWindow controller;

	@Override
	public void itemStateChanged(ItemEvent event) {
		if (view.autoToggle.isSelected()) {
			view.hideAllRows();
			view.enableToggle.setSelected(false);
			view.featureToggle.setSelected(false);

			view.showRow(ModeText
					.decodeString(""));
			if (controller.getProject().isLoaded()) {
				if (controller.getMode() != 0) {
					controller
							.showMessage(Messages
									.get(OptionText.decode("")),
									Messages
											.get(ModeText.decodeString("")));
					controller.setMode(0);

					controller.getToolBar().getDefaultModeButton().setSelected(true);
					controller.menuBar.getDefaultModeItem().setSelected(true);
				}
			}
		} else {
			view.hideRow(OptionText
					.decode(""));
		}
	}

	public ModeToggleListener(OptionPanel p_optionPanel,
			MainWindow p_controller) {
		this.view = p_optionPanel;
		this.controller = p_controller;
	}
}
