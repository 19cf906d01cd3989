package solvazo;

import java.awt.Component;
import java.io.File;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** Shows a file of the file table by its name, with the whole path as tool tip. */
class CellRenderer extends DefaultTableCellRenderer {
  final FileTable table;

  CellRenderer(FileTable table) {
    this.table = table;
  }

  @Override
  public Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    // The superclass call sets colours and borders first; the text set below replaces its text.
    super.getTableCellRendererComponent(t, value, isSelected, hasFocus, row, column);
    // Strings count as paths only in the first column; other values keep the default text.
    if (value instanceof File || (value instanceof String && column == 0)) {
      File f = value instanceof File ? (File) value : new File((String) value);
      setText(f.getName());
      setToolTipText(f.getPath());
    }
    return this;
  }
}
