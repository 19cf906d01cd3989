/*
 * Mouse handler on the photo table header. The pressed column is stored as a model index in the
 * shared static MainWindow.selectedColumn. A right click on a column past the fixed ones opens the
 * column menu, and any other click toggles that column's header renderer.
 */
package solvazo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import unnamed.HeaderRenderer;
import unnamed.MouseUtil;

class HeaderClickListener extends MouseAdapter
{
    final MainWindow owner;

    HeaderClickListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        MainWindow.selectedColumn = this.owner.getTable().columnAtPoint(e.getPoint());
        // Converted to the model index because view columns may have been reordered; getColumn
        // then looks the column up by this model index.
        MainWindow.selectedColumn = this.owner.getTable().convertColumnIndexToModel(MainWindow.selectedColumn);
        if (MouseUtil.isRightClick(e)) {
            if (MainWindow.selectedColumn >= PhotoTableModel.fixedColumnCount + 4) {
                this.owner.columnMenu.show(e.getComponent(), e.getX(), e.getY());
                return;
            }
            return;
        }
        TableColumn column = this.owner.getColumn(MainWindow.selectedColumn);
        if (column == null) {
            AppLogger.logWarning("Tablecolumn not found: " + MainWindow.selectedColumn);
            return;
        }
        HeaderRenderer renderer = (HeaderRenderer) this.owner.getColumn(MainWindow.selectedColumn).getHeaderRenderer();
        if (renderer != null) {
            renderer.toggle();
            ((JTableHeader) e.getSource()).repaint();
        }
    }
}
