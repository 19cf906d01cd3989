/*
 * Exits the application on any action by calling exitApplication on the static MainWindow.instance
 * rather than on a stored window.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExitActionListener
  implements ActionListener
{
  @Override
  public void actionPerformed(ActionEvent event)
  {
    MainWindow.instance.exitApplication();
  }
  
  ExitActionListener(MainWindow owner) {}
}
