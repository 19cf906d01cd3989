/*
 * Table that shows a file list model with a wide first column and a narrow fixed second column,
 * using its own cell renderer and mouse listener.
 */
package solvazo;

import javax.swing.JTable;

public class FileTable extends JTable {
  public FileTable(FileListModel model) {
    setModel(model);
    
    setColumnSelectionAllowed(false);
    setShowGrid(false);
    
    setShowHorizontalLines(false);
    
    // The large preferred width lets column 0 take nearly all spare space. The model must have at
    // least two columns.
    getColumnModel().getColumn(0).setPreferredWidth(2000);
    getColumnModel().getColumn(1).setPreferredWidth(12);
    // Capping the maximum at the preferred width keeps column 1 at 12 pixels.
    getColumnModel().getColumn(1).setMaxWidth(12);
    
    setDefaultRenderer(Object.class, new CellRenderer(this));
    
    addMouseListener(new TableMouseListener2(this, model));
  }
}
