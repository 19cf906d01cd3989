/*
 * Button that shows an icon, keeps its main window and holds two counters that start at zero.
 */
package solvazo;

import javax.swing.Icon;
import javax.swing.JButton;

class IconButton extends JButton {
  final MainWindow owner;
  
  int clicks = 0;
  int pressCount = 0;

  IconButton(MainWindow owner, Icon icon) {
    super(icon);
    this.owner = owner;
  }
}
