/*
 * Forwards only mouse-release events to the given LabeledSliderPanel's onMouse; clicks are
 * ignored.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class MouseReleaseAdapter extends MouseAdapter
{
  public final LabeledSliderPanel handler;

  public MouseReleaseAdapter(LabeledSliderPanel a)
  {
    super();
    handler = a;
  }
  
  /**
   * Empty override, so a click triggers nothing.
   */
  @Override
  public void mouseClicked(MouseEvent e)
  {
  }

  @Override
  public void mouseReleased(MouseEvent e)
  {
      handler.onMouse(e);
  }
}
