/*
 * Action that sets the main window's toggle state to false whenever it fires, whatever the event.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToggleAction
  extends AbstractAction
{
  final MainWindow frame;
  
  public void actionPerformed(ActionEvent e)
  {
    frame.setToggleState(false);
  }
  
  ToggleAction(MainWindow window, String name)
  {
    super(name);
    frame = window;
  }
}
