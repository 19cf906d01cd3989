/*
 * Window listener that, when the user starts closing the window, asks the owning main window's
 * controller to shut down.
 */
package solvazo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CloseWindowListener extends WindowAdapter {
  final MainWindow owner;

  CloseWindowListener(MainWindow owner) {
    this.owner = owner;
  }
  
  @Override
  public void windowClosing(WindowEvent windowEvent) {
    this.owner.controller.shutdown();
  }
}
