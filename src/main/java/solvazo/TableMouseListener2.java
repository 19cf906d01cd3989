/*
 * Opens the file of a table row with the desktop's default application when the row is double
 * clicked.
 */
package solvazo;

import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

/** A double click on a row of the file table opens its file. */
class TableMouseListener2 extends MouseAdapter {
  final FileTable table;
  final FileListModel model;

  TableMouseListener2(FileTable table, FileListModel model) {
    this.table = table;
    this.model = model;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    // rowAtPoint gives -1 below the last row; that and any click count but 2 are ignored.
    int row = table.rowAtPoint(e.getPoint());
    if (e.getClickCount() != 2 || row < 0)
      return;
    // The view row is converted to the model row so a sorted or filtered table opens the right
    // file; column 0 holds the path.
    File f = new File(String.valueOf(model.getValueAt(table.convertRowIndexToModel(row), 0)));
    try {
      Desktop.getDesktop().open(f);
    } catch (Exception ex) {
      // A failed open, such as a missing file or no application for it, is only logged with the
      // path.
      AppLogger.logError(f.getPath(), ex);
    }
  }
}
