/*
 * Action that passes the photos currently selected in the main window to the control panel's
 * unscramble method.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ExportAction
  extends AbstractAction
{
  final MainWindow owner;
  
  @Override
  public void actionPerformed(ActionEvent event)
  {
    this.owner.controls.unscramble(this.owner.getPhotos().getSelected());
  }
  
  ExportAction(MainWindow owner)
  {
    this.owner = owner;
  }
}
