/*
 * Passes every action event, unchanged, to updateSubfolderControls of the ImportDialog given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SubfolderCheckListener implements ActionListener {
    public final ImportDialog target;

    public SubfolderCheckListener(ImportDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.updateSubfolderControls(e);
    }
}
