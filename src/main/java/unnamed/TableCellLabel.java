/*
 * Renders every table cell by setting up this one label again and returning it, so all cells share
 * one component and each call must reset every property it uses.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import solvazo.SolvaZoMain;
import solvazo.ColorPalette;

public class TableCellLabel extends JLabel implements TableCellRenderer
{
	@Override
	public Component getTableCellRendererComponent (final JTable table, final Object obj,
		final boolean isSelected, final boolean hasFocus, final int row, final int column)
	{
		// Row -1 is styled as a header: italic header font, light grey text and no background.
		if (row == -1) {
			setFont ( SolvaZoMain.fonts.headerFont.deriveFont(Font.ITALIC) );
			setForeground ( new java.awt.Color(180,180,180) );
			setOpaque (false);
		} else {
			setFont ( SolvaZoMain.fonts.cellFont );
			setForeground ( ColorPalette.textColor );
			// The grey background shows only on selected cells, because an unselected label is not
			// opaque.
			setOpaque (isSelected); 
			setBackground ( new Color(80,80,80) );
		}
		setText ( obj.toString() );
		
		// The first column is left aligned and every later column is centered.
		if ( column > 0 ) {
			setHorizontalAlignment (SwingConstants.CENTER );
		} else {
			setHorizontalAlignment (SwingConstants.LEFT );
		}
		
		return this;
	}
}
