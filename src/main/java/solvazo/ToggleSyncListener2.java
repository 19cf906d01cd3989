/*
 * Copies the selected state of the toggle button that fired the event onto the toolbar's mode
 * button.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ToggleSyncListener2 implements ActionListener {
    final MainWindow owner;

    ToggleSyncListener2(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JToggleButton src = (JToggleButton)e.getSource();
        JToggleButton dest = owner.getToolbar().getModeButton();

        // The state is set only when the two differ, so a matching button gets no redundant
        // change. A source that is not a JToggleButton throws ClassCastException at the cast.
        if (src.isSelected() != dest.isSelected())
            dest.setSelected(src.isSelected());
    }
}
