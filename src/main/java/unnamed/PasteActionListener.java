package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Pastes into the editor when it is editable.
 */
public class PasteActionListener implements ActionListener {
	public final Editor editor;

	public PasteActionListener(final Editor editor) {
		this.editor = editor;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		if (editor.isEditable()) editor.paste();
	}
}
