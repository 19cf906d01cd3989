/*
 * Relays each action event, unchanged, to the cancelDialog method of the PreferencesPanel fixed at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CancelButtonListener implements ActionListener{

	public final PreferencesPanel target;

	public CancelButtonListener(final PreferencesPanel target) {
		this.target = target;
	}
	@Override
	public void actionPerformed(final ActionEvent e) {
		target.cancelDialog(e);
	}
}
