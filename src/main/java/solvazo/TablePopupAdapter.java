/*
 * Popup handler for the owner's table that selects the row under the pointer and shows the popup
 * menu on the platform's popup trigger.
 */
package solvazo;

import java.awt.event.MouseEvent;

import javax.swing.table.TableModel;

import unnamed.PopupMouseBase;

class TablePopupAdapter
  extends PopupMouseBase
{
  final MainWindow owner;
  
  TablePopupAdapter(MainWindow owner, TableModel model)
  {
    super(model);
    this.owner = owner;
  }
  
  @Override
  protected void handlePopup(MouseEvent event)
  {
    int row = this.owner.table.rowAtPoint(event.getPoint());
    if (!this.owner.table.getSelectionModel().isSelectedIndex(row)) {
      // A row already selected keeps a multi-row selection intact; otherwise only that row is
      // selected.
      this.owner.table.changeSelection(row, row, false, false);
    }
    if (event.isPopupTrigger()) {
      this.owner.popupMenu.pack();
      this.owner.popupMenu.show(this, event.getX(), event.getY());
    }
    // Consumed in every case, including non-trigger events.
    event.consume();
  }
}
