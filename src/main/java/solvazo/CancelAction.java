/*
 * Swing action, labelled through its constructor, that clears the main window's running flag with
 * setRunning(false) each time it fires.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CancelAction
  extends AbstractAction
{
  final MainWindow owner;
  
  CancelAction(MainWindow owner, String name)
  {
    super(name);
    this.owner = owner;
  }
  
  @Override
  public void actionPerformed(ActionEvent event)
  {
    this.owner.setRunning(false);
  }
}
