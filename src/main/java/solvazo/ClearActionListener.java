/*
 * Action listener that, on any action, sets the main window's status to the value ValueDecoder
 * returns.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ValueDecoder;

class ClearActionListener implements ActionListener {
	private final MainWindow window;

	@Override
	public void actionPerformed(final ActionEvent e) {
		window.setStatus(ValueDecoder.decode((Object) ""));
	}

	ClearActionListener(final MainWindow window) {
		this.window = window;
	}
}
