/*
 * On any action, resets the target TimelapseSettingsPanel by calling setValuesAndEnabled with the
 * fixed arguments 50, 60, 0 and false.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ButtonActionListener2 implements ActionListener{
	public final TimelapseSettingsPanel target;

	public ButtonActionListener2(final TimelapseSettingsPanel target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		target.setValuesAndEnabled(50, 60, 0, false);
	}
}
