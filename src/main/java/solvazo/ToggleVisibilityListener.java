/*
 * Shows or hides the owner's control window on each action. While the field is null the window is
 * created first, and its visibility is then checked.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleVisibilityListener
  implements ActionListener
{
  @Override
  public void actionPerformed(ActionEvent event)
  {
    if (this.owner.controlWindow == null) {
      this.owner.createControlWindow();
    }
    if (this.owner.controlWindow.isVisible()) {
      this.owner.hideControlWindow();
    } else {
      this.owner.showControlWindow();
    }
  }
  
  final MainWindow owner;
  
  ToggleVisibilityListener(MainWindow owner) {
    this.owner = owner;
  }
}
