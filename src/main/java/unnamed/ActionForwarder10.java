/*
 * Forwards each action event it receives to the RenderDialog held in its final field, by calling
 * that dialog's handleAction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder10 implements ActionListener {
	public final RenderDialog target;

	@Override
	public void actionPerformed(ActionEvent event) {
		target.handleAction(event);
	}

	public ActionForwarder10( RenderDialog target ){ this.target= target; }
}
