/*
 * Responds to a SettingCheckBox toggle. Checking it stops the panel if it is running, then either
 * shows a warning or shows a row. Unchecking it hides a row in owner.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import solvazo.MainWindow;
import solvazo.Messages;

public class SelectionListener2 implements ItemListener {

    public final MainWindow panel;
    public final RowPanel owner;

    @Override
    public void itemStateChanged(ItemEvent e) {
        SettingCheckBox box = (SettingCheckBox) e.getItem();
        if (box.isSelected()) {
            if (panel.isRunning()) {
                panel.setRunning(false);
            }
            int size = panel.getSelectedItems().size();
            // With 9 selected items the message dialog appears, no row is shown and the box stays
            // checked; from 10 items on the row is shown.
            if (size < 10) {
                DialogHelper.showMessage(panel, Messages.get(Offsets.unscramble("")),
                                 Messages.get(MathUtils.decodeString("")), 1);
                return;
            }
            owner.showRow(Offsets.unscramble(""));
        } else {
            owner.hideRow(MathUtils.decodeString(""));
        }
    }

    public SelectionListener2(RowPanel owner, MainWindow panel) {
        this.owner = owner;
        this.panel = panel;
    }
}
