package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** An action listener that forwards each event to its target.
 */
public class ForwardingActionListener implements ActionListener {
	public final FileListDialog target;

	@Override
	public void actionPerformed(ActionEvent e) {
		target.openContainingFolder(e);
	}

	public ForwardingActionListener(FileListDialog target) {
		this.target = target;
	}
}
