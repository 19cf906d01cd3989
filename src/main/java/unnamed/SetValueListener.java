/*
 * On any action, resets the timelapse settings panel by calling setValuesAndEnabled with 50, 0, 60
 * and false.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SetValueListener implements ActionListener {
	
	public final TimelapseSettingsPanel model;
	
	public SetValueListener(TimelapseSettingsPanel model) {
		this.model = model;
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		this.model.setValuesAndEnabled(50, 0, 60, false);
	}

}
