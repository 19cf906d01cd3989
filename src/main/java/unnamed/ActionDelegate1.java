package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the first choice button's click to its {@link ValueInputPanel}. */
public class ActionDelegate1 implements ActionListener {
	public final ValueInputPanel owner;

	@Override
	public void actionPerformed(ActionEvent event) {
		// The panel is fixed at construction, and the event is passed as it came.
		owner.onChoiceOne(event);
	}

	public ActionDelegate1(ValueInputPanel owner) {
		this.owner = owner;
	}
}
