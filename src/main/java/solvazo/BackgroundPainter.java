/*
 * Fills the whole area it is given with one flat dark grey, behind panels, menus and viewports.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/** Background of panels, menus and viewports. */
class BackgroundPainter implements Painter {
  @Override
  public void paint(Graphics2D g, Object object, int width, int height) {
    g.setColor(new Color(50, 50, 50));
    g.fillRect(0, 0, width, height);
  }
}
