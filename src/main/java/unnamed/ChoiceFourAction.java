package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the fourth choice button's click to its {@link ValueInputPanel} (the panel's other meaning of ActionDelegate4). */
public class ChoiceFourAction implements ActionListener {
	public final ValueInputPanel owner;

	@Override
	public void actionPerformed(ActionEvent event) {
		// This only forwards; the panel decides what the fourth choice does.
		owner.onChoiceFour(event);
	}

	public ChoiceFourAction(ValueInputPanel owner) {
		this.owner = owner;
	}
}
