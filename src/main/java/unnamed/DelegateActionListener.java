/*
 * Forwards every action event to the target's onFadeIncrement handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegateActionListener implements ActionListener {
	public final ActionTarget target;

	public DelegateActionListener(ActionTarget target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		target.onFadeIncrement(e);
	}
}
