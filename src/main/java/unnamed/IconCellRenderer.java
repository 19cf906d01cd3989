package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import solvazo.SolvaZoMain;
import solvazo.UiScale;

/**
 * Renders a table cell as a checkbox showing one of six triangle icons. The icon is chosen by the
 * type of the main frame's segment at the same row, and the tooltip also depends on that type.
 * Colors follow the table's selection state, and borders come from UIManager, cached after the
 * first lookup. One instance is reused for every cell, so each call overwrites the previous cell's
 * settings.
 */
public class IconCellRenderer extends JCheckBox implements TableCellRenderer {

	/**
	 * Built once in the static block with indexes 0 to 5. A row's type must lie in that range to
	 * index it.
	 */
	public static final Icon ICONS[] = new TriangleIcon[6];

	static {
		for (int i = 0; i < ICONS.length; i++) {
			ICONS[i] = new TriangleIcon(i);
		}
	}
	public IconCellRenderer() {
		super();
		setOpaque(true);
		setHorizontalAlignment(SwingConstants.CENTER);
		setVerticalAlignment(SwingConstants.CENTER);
		Font font = getFont();
		Font fonty = font.deriveFont(UiScale.getInstance().getDefaultSize());
		setFont(fonty);
	}

	public Icon currentIcon = ICONS[0];
	public Border emptyBorder;
	public Border focusBorder;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		if (table != null) {

			// An empty list or a row past its end returns the component unchanged, still carrying
			// the previous cell's icon and colors.
			if (SolvaZoMain.mainFrame.getSegments().size() == 0)
				return this;
			if (row >= SolvaZoMain.mainFrame.getSegments().size())
				return this;
			WrappedEntryData segmentHolder = SolvaZoMain.mainFrame.getSegments().get(row);
			int type =	Integer.valueOf(segmentHolder.getType());
			Icon icon = ICONS[type];
			currentIcon = icon;
			// The same icon is set for every button state, so selecting, hovering or pressing
			// never swaps the triangle.
			setIcon(icon);
			setSelectedIcon(icon);
			setDisabledIcon(icon);
			setRolloverIcon(icon);
			setRolloverSelectedIcon(icon);
			setPressedIcon(icon);
			setDisabledSelectedIcon(icon);

			// Types 0 and anything outside 1 to 5 reach default. Setting null there clears the
			// tooltip left by an earlier row.
			switch (type) {
			case 1:
				setToolTipText(StringUtils.unscramble((Object) ""));
				break;

			case 2:
				setToolTipText(BorderKeyDecoder.decode(""));
				break;
			case 3:
				setToolTipText(StringUtils.unscramble((Object) ""));
				break;

			case 4:
				setToolTipText(BorderKeyDecoder.decode(""));
				break;

				
			case 5:
				setToolTipText(StringUtils.unscramble((Object) ""));
				break;

			default:
				setToolTipText(null);
				break;
			}
			
			
			
			

			setForeground(isSelected ? table.getSelectionForeground() : table
					.getForeground());
			setBackground(isSelected ? table.getSelectionBackground()
					: Color.DARK_GRAY);
			setEnabled(table.isEnabled());
			setComponentOrientation(table.getComponentOrientation());
			if (hasFocus) {
				if (focusBorder == null) {
					focusBorder = UIManager
							.getBorder(BorderKeyDecoder.decode(""));
				}
				setBorder(focusBorder);
			} else {
				// The empty border copies the focus border's insets, so focused and unfocused
				// cells keep the same size. If UIManager returns no border, it stays null.
				if (emptyBorder == null) {
					if(focusBorder==null)
						focusBorder = UIManager
							.getBorder(StringUtils.unscramble((Object) ""));
					if(focusBorder!=null) {
						Insets borderInsets = focusBorder.getBorderInsets(this);
					emptyBorder = new EmptyBorder(borderInsets);
				}
				}
				setBorder(emptyBorder);
			}

			// Checked only when the value is Boolean.TRUE; null or any other value leaves it
			// unchecked.
			setSelected(Boolean.TRUE.equals(value));
		}
		return this;

	}

}
