package unnamed;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * The header of a data column of the frame table: the column's name with a check box. A click on the header
 * (HeaderClickListener) switches it; only switched-on columns are processed.
 */
public class ColumnHeaderRenderer extends JCheckBox implements TableCellRenderer, HeaderRenderer, SortableHeader {

    public ColumnHeaderRenderer() {
        // Columns start switched on.
        setSelected(true);
        setHorizontalAlignment(SwingConstants.CENTER);
        setBorderPainted(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        // Takes the header's font and colours so the check box looks like the other header cells.
        // With no table or header it keeps its own.
        if (table != null && table.getTableHeader() != null) {
            setFont(table.getTableHeader().getFont());
            setForeground(table.getTableHeader().getForeground());
            setBackground(table.getTableHeader().getBackground());
        }
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        setText(value == null ? "" : value.toString());
        // Returns itself, so the ticked state shown is this renderer's own and is not taken from
        // value.
        return this;
    }

    @Override
    public void toggle() {
        setSelected(!isSelected());
    }

    @Override
    public boolean isSorted() {
        // isSorted, isSortable and isReady all mean only that the check box is ticked.
        return isSelected();
    }

    public boolean isSortable() {
        return isSelected();
    }

    public boolean isReady() {
        return isSelected();
    }
}
