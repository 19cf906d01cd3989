/*
 * Disables the owner panel's context component on every action event, whatever its source.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ToggleActionListener
implements ActionListener {
	public final ExposureEditorPanel owner;

	public ToggleActionListener(ExposureEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		this.owner.context.setEnabled(false);
	}
}
