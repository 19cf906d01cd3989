/*
 * Mirrors the selected state of the toggle button that fired onto the control panel's sync toggle,
 * and changes the target only when the two differ.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ToggleSyncListener3
  implements ActionListener
{
  final MainWindow owner;
  
  @Override
  public void actionPerformed(ActionEvent event)
  {
    JToggleButton source = (JToggleButton)event.getSource();
    JToggleButton target = this.owner.getControlPanel().getSyncToggle();
    if (source.isSelected() != target.isSelected()) {
      target.setSelected(source.isSelected());
    }
  }
  
  ToggleSyncListener3(MainWindow owner)
  {
    this.owner = owner;
  }
}
