/*
 * Forwards each ActionEvent it receives to the TimelapsePanel given at construction by calling its
 * handleAction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate6 implements ActionListener {

	public final TimelapsePanel target;

	public ActionDelegate6(TimelapsePanel a) {
		this.target = a;
	}

	@Override
	public void actionPerformed(ActionEvent a) {
		this.target.handleAction(a);
	}

}
