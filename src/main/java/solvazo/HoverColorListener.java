/*
 * Gives a button a hover effect. Entering sets its background to grey 60 and leaving sets grey 55,
 * so the hovered button is slightly lighter.
 */
package solvazo;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

class HoverColorListener
  extends MouseAdapter
{
  final JButton button;
  
  @Override
  public void mouseExited(MouseEvent event)
  {
    // Equal red, green and blue components keep both colours neutral grey.
    this.button.setBackground(new Color(55, 55, 55));
  }
  
  @Override
  public void mouseEntered(MouseEvent event)
  {
    this.button.setBackground(new Color(60, 60, 60));
  }
  
  HoverColorListener(MainWindow owner, JButton button)
  {
    this.button = button;
  }
}
