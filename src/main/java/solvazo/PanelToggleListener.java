/*
 * Flips the preview window's visibility, then picks the button icon from the new state.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class PanelToggleListener
  implements ActionListener
{
  final MainWindow owner;
  final JButton button;
  
  @Override
  public void actionPerformed(ActionEvent event)
  {
    this.owner.getPreviewWindow().setVisible(!this.owner.getPreviewWindow().isVisible());
    // Visibility is read after the flip, so a window just shown gets showIcon and a hidden one
    // hideIcon.
    this.button.setIcon(this.owner.getPreviewWindow().isVisible() ? this.owner.icons.showIcon : this.owner.icons.hideIcon);
  }
  
  PanelToggleListener(MainWindow owner, JButton button)
  {
    this.owner = owner;
    this.button = button;
  }
}
