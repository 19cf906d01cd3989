/*
 * Table that keeps mouse events classed as popup events away from JTable's own handling and passes
 * real popup triggers to a subclass hook.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public abstract class PopupAwareTable extends JTable {

    public abstract void onPopupTrigger(MouseEvent mouseEvent);

    @Override // javax.swing.JComponent
    public void processMouseEvent(MouseEvent pEvt) {
        if (PopupTrigger.isPopupEvent(pEvt)) {
            // Popup-class events that are not the trigger are consumed and dropped; neither kind
            // reaches JTable's default handling.
            if (!pEvt.isPopupTrigger()) {
                pEvt.consume();
                return;
            } else {
                onPopupTrigger(pEvt);
                return;
            }
        }
        super.processMouseEvent(pEvt);
    }

    public PopupAwareTable(TableModel pModel) {
        super(pModel);
    }
}
