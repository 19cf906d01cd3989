/*
 * A mouse handler for the frame table that ties the table selection to the frame slider, whose
 * value it uses as a row index.
 */
package solvazo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

 class TableMouseListener extends MouseAdapter {
    final MainWindow owner;

    @Override
    public void mouseReleased(MouseEvent e) {
        int yLoc = owner.frameSlider.getValue();

        // only re-select row if no multi-selection was done
        if (owner.frameTable.getSelectedRowCount() <= 1) {
            owner.frameTable.getSelectionModel().setSelectionInterval(yLoc, yLoc);
        }

        // Runs on every release, whether or not the selection was changed above.
        owner.getTableModel().fireStateChanged(1);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        int yLoc = owner.frameSlider.getValue();

        if (e.getClickCount() == 2) {
        }

        // Every click, of any count, resets the selection to the slider's row and drops a
        // multi-selection.
        owner.frameTable.getSelectionModel().setSelectionInterval(yLoc, yLoc);
    }

    TableMouseListener(MainWindow owner) {
        this.owner = owner;
    }
}
