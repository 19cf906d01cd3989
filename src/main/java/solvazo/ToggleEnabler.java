/*
 * Keeps frame.toggledComponent enabled only while the toggle button is selected, and does nothing
 * when no component is set; the event item must be a JToggleButton.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JToggleButton;

class ToggleEnabler implements ItemListener {
    final MainWindow frame;

    ToggleEnabler(MainWindow frame) {
        this.frame = frame;
    }

	@Override
	public void itemStateChanged(ItemEvent evt) {
		if(frame.toggledComponent == null) return;
		JToggleButton button = (JToggleButton)evt.getItem();
		frame.toggledComponent.setEnabled(button.isSelected());
	}
}
