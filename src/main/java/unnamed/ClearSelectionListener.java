/*
 * Unchecks the enable, auto and feature toggles on the shared option panel each time the listened
 * component fires an action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClearSelectionListener implements ActionListener {
	
	public final OptionPanel panel;
	
	public ClearSelectionListener(OptionPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.panel.enableToggle.setSelected(false);
		this.panel.autoToggle.setSelected(false);
		this.panel.featureToggle.setSelected(false);
	}
}
