/*
 * Forwards each action event it receives to the owning ValueInputPanel's onChoiceThree handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate2 implements ActionListener {
	public final ValueInputPanel owner;

	@Override
	public void actionPerformed(ActionEvent event) {
		owner.onChoiceThree(event);
	}

	public ActionDelegate2(ValueInputPanel owner) {
		this.owner = owner;
	}

}
