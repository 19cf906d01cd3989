/*
 * When the action fires, cancels the owner's running task, marks the owner not running, and resets
 * and hides its progress display.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CancelActionListener implements ActionListener {

	public final ActionTarget owner;

	public void actionPerformed(ActionEvent arg0) {
		// Does nothing when no task is set.
		if (owner.task != null) {
			owner.task.cancel(true);
			owner.setRunning(false);
			owner.progressBar.setMaximum(0);
			owner.progressBar.setValue(0);
			owner.progressPanel.setVisible(false);
		}
	}

	public CancelActionListener(ActionTarget owner) {
		super();
		this.owner = owner;
	}

}
