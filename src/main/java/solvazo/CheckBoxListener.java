/*
 * Reacts to check box changes by ticking the owner's box again if it reads unselected, switching
 * the preview controls on only when this event is a selection, then redrawing the view.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CheckBoxListener
  implements ItemListener
{
  final MainWindow owner;
  
  CheckBoxListener(MainWindow owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void itemStateChanged(ItemEvent event)
  {
    if (!this.owner.checkBox.isSelected()) {
      this.owner.checkBox.setSelected(true);
    }
    // 1 == ItemEvent.SELECTED
    this.owner.previewControls.setActive(event.getStateChange() == 1);
    this.owner.updateView();
  }
}
