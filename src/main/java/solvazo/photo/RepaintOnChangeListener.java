/*
 * Repaints the RotatedEllipsePanel and the static value label it shares whenever the observed
 * component reports a change.
 */
package solvazo.photo;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class RepaintOnChangeListener implements ChangeListener {

	final RotatedEllipsePanel panel;

	RepaintOnChangeListener(RotatedEllipsePanel rotatedEllisePanel) {
		panel = rotatedEllisePanel;
	}

	@Override
	public void stateChanged(
			ChangeEvent e) {
		panel.repaint();
		RotatedEllipsePanel.valueLabel.repaint();
	}
}
