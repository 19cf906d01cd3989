/*
 * On each action, shows an information dialog over the main window's frame, with the stored text
 * as its message and a title looked up in Messages.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JOptionPane;
import solvazo.MainWindow;
import solvazo.Messages;

/**
 * This action listener displays a popup when something is clicked.
 */
public class LinkActionListener implements ActionListener {
	public final String text;

	public LinkActionListener(LinkPanel parent, String text) {
		this.text = text;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		DialogHelper.showMessage(MainWindow.frame,
				text,
				Messages.getString(ComponentException.decode("")),
				JOptionPane.INFORMATION_MESSAGE);
	}
}
