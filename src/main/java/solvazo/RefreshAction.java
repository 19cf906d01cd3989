/*
 * Swing action, labelled through its constructor, that calls reload(false) on the main window.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RefreshAction
  extends AbstractAction
{
  final MainWindow owner;
  
  RefreshAction(MainWindow owner, String name)
  {
    super(name);
    this.owner = owner;
  }
  
  @Override
  public void actionPerformed(ActionEvent event)
  {
    this.owner.reload(false);
  }
}
