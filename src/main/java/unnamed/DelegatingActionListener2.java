/*
 * Forwards every action event it receives to the target panel's handleAction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener2 implements ActionListener {
	public final TimelapsePanel target;

	@Override
	public void actionPerformed(ActionEvent event) {
		this.target.handleAction(event);
	}

	public DelegatingActionListener2(TimelapsePanel target) {
		this.target = target;
	}
}
