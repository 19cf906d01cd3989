/*
 * Passes every action event to the static ReloadableView.reload for the view it was created with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ReloadActionListener implements ActionListener {

	public final ReloadableView owner;

	public ReloadActionListener(ReloadableView owner) {
		super();
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent arg0) {
		ReloadableView.reload(owner);
	}

}
