/*
 * Paints a tab background whose rounded corners show only at the top.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Painter;

/** A tab: rounded at the top, lighter than the background. */
class TabPainter implements Painter {
  @Override
  public void paint(Graphics2D g, Object object, int width, int height) {
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(new Color(65, 65, 65));
    // Reaching 6 pixels past the bottom puts the lower rounded corners below the painted area, so
    // the tab's bottom edge comes out square and open.
    g.fillRoundRect(0, 0, width - 1, height + 6, 8, 8);
    g.setColor(new Color(35, 35, 35));
    g.drawRoundRect(0, 0, width - 1, height + 6, 8, 8);
  }
}
