package solvazo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/** The files a FileTable shows: a row a file, its path in the first column, and in the narrow second whether it is on disk. */
public class FileListModel extends AbstractTableModel {
  private final List<File> files = new ArrayList<File>();

  @Override
  public int getRowCount() {
    return files.size();
  }

  @Override
  public int getColumnCount() {
    return 2;
  }

  @Override
  public Object getValueAt(int row, int column) {
    File file = files.get(row);
    // Column 0 gives the path as text; any other column asks the disk again on every read of the
    // cell.
    return column == 0 ? file.getPath() : Boolean.valueOf(file.exists());
  }
}
