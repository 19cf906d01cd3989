/*
 * Forwards every action event to the target ChoiceDialog's onCancel, so its cancel handling can be
 * attached to any action source.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionRelay2 implements ActionListener{
	public final ChoiceDialog target;

	public ActionRelay2(final ChoiceDialog target) {
		this.target = target;
	}
	@Override
	public void actionPerformed(final ActionEvent e) {
		target.onCancel(e);
	}
}
