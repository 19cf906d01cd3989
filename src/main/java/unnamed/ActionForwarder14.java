package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards incoming ActionEvents to the panel it represents.
 */
public class ActionForwarder14 implements ActionListener {
	public final TimelapsePanel target;

	@Override
	public void actionPerformed(ActionEvent event) {
		
		target.handleAction(event);
	}

	public ActionForwarder14(TimelapsePanel target) {
		this.target = target;
	}
}
