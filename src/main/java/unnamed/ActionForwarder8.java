/*
 * Passes every action event straight to the owning DeflickerPanel's applyButtonActionPerformed, so
 * the panel handles the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder8
implements ActionListener {
	public final DeflickerPanel owner;

	public ActionForwarder8(DeflickerPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.owner.applyButtonActionPerformed(e);
	}
}
