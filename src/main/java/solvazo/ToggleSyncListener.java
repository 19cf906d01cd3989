/*
 * Action handler that copies the selected state of the clicked toggle button onto the viewer's
 * sync toggle. It sets the sync toggle only when the two states differ.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ToggleSyncListener implements ActionListener
{
    final MainWindow owner;

    ToggleSyncListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ac) {
        JToggleButton source = (JToggleButton) ac.getSource();
        JToggleButton toggleButton = this.owner.getViewer().getSyncToggle();
        if (source.isSelected() != toggleButton.isSelected()) {
            toggleButton.setSelected(source.isSelected());
        }
    }
}
