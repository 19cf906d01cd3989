/*
 * List cell renderer that returns one shared label for every cell. The label always shows the
 * first entry of the given list's model, whatever value or index is passed. Its icons come from
 * the main frame's icon set and its tooltip from the message bundle. Its colours and border depend
 * only on whether the list is enabled, and selection and focus do not change them.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import solvazo.SolvaZoMain;
import solvazo.Messages;

@SuppressWarnings("serial")
public class TimelapseListCellRenderer extends DefaultListCellRenderer {

	/**
	 * One label is reused for every cell, and each call overwrites its state, so a caller must not
	 * keep the returned component across calls.
	 */
	private JLabel label = new JLabel();
	
	/** The list whose first entry this renderer shows. */
	public final FileDropList item;

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		label.setHorizontalTextPosition(JLabel.LEFT);
		label.setIcon(SolvaZoMain.mainFrame.iconSet.activeIcon);
		label.setDisabledIcon(SolvaZoMain.mainFrame.iconSet.disabledIcon);
		// The value and index arguments are ignored; the model must have an entry at position 0.
		label.setText(item.model.get(0).toString());
		label.setToolTipText(Messages.getString(CodedException
				.decode("")));
		label.setEnabled(list.isEnabled());
		// A disabled list gets darker grey text and background and a darker border than an enabled
		// one.
		if (list.isEnabled() == false) {
			label.setForeground(new Color(95, 95, 95));
			label.setBackground(new Color(75, 75, 75));
			label.setBorder(BorderFactory.createCompoundBorder(BorderFactory
					.createLineBorder(new Color(40, 40, 40, 170)), BorderFactory
					.createEmptyBorder(2, 9, 2, 9)));
		} else {
			label.setForeground(Color.LIGHT_GRAY);
			label.setBackground(new Color(85, 85, 85));
			label.setBorder(BorderFactory.createCompoundBorder(BorderFactory
					.createLineBorder(new Color(30, 30, 30, 170)), BorderFactory
					.createEmptyBorder(2, 9, 2, 9)));
		}
		return label;
	}

	/**
	 * Creates a renderer for the given list.
	 * 
	 * @param item
	 *            the list whose first entry is shown
	 */
	public TimelapseListCellRenderer(FileDropList item) {
		super();
		this.item = item;
		// Made opaque so the background colour set in the renderer is actually painted; JLabel is
		// not opaque by default.
		label.setOpaque(true);
	}

}
