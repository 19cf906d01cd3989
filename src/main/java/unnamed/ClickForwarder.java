/*
 * Hands mouse clicks to the panel's handleClick; releases and all other mouse events are ignored.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class ClickForwarder extends MouseAdapter {
  public final LabeledSliderPanel target;


  public ClickForwarder(LabeledSliderPanel target) {
    super();
    this.target = target;
  }

  @Override
  public void mouseReleased(MouseEvent e) {
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    target.handleClick(e);
  }
}
