/*
 * Passes every action event it receives, unchanged, to the owner's onChooseFiles.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ButtonActionListener3 implements ActionListener {
  public final ActionTarget owner;

  public ButtonActionListener3(ActionTarget owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent arg0) {
    this.owner.onChooseFiles(arg0);
  }
}
