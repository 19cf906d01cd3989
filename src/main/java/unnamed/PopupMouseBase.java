/*
 * Adds one mouse listener at construction that passes popup-trigger and right-button presses and
 * releases to handlePopup, which each subclass supplies.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/** A table that hands its right-button presses and releases (the popup trigger) to {@link #handlePopup}. */
public abstract class PopupMouseBase extends JTable {

    public PopupMouseBase(TableModel model) {
        super(model);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // Both press and release are checked because platforms differ on which one is the
                // popup trigger; one right click can thus reach handlePopup twice.
                if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e))
                    handlePopup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e))
                    handlePopup(e);
            }
        });
    }

    protected abstract void handlePopup(MouseEvent event);
}
