/*
 * Forwards each action event it receives to the owning TimelapsePanel's handleAction method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder5 implements ActionListener {
	public final TimelapsePanel owner;

	@Override
	public void actionPerformed(ActionEvent event) {
		owner.handleAction(event);
	}

	public ActionForwarder5(TimelapsePanel owner) {
		this.owner = owner;
	}

}
