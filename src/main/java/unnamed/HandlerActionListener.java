/*
 * Forwards every action event to the target's onTransitionIncrement handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class HandlerActionListener implements ActionListener {
	public final ActionTarget target;

	public HandlerActionListener(ActionTarget target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		target.onTransitionIncrement(e);
	}
}
