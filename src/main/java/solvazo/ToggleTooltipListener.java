/*
 * Keeps the owner's toggled state in step with its toggle checkbox. It then sets the checkbox
 * tooltip to one of two messages, chosen by the resulting state.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import unnamed.Messages3;
import unnamed.TooltipTexts;

class ToggleTooltipListener implements ItemListener {
  final MainWindow owner;
  
  @Override
  public void itemStateChanged(ItemEvent itemEvent) {
    // The setter is called only when the stored state differs from the checkbox.
    if (owner.isToggled() != this.owner.toggleCheckBox.isSelected()) {
      this.owner.setToggled(this.owner.toggleCheckBox.isSelected());
    }
    
    // The tooltip is chosen after the state has been updated, so it matches the new state.
    this.owner.toggleCheckBox.setToolTipText(owner.isToggled() ? Messages.get(Messages3.decode(""))
        : Messages.get(TooltipTexts.decode("")));
  }
  
  ToggleTooltipListener(MainWindow owner) {
    this.owner = owner;
  }
}
