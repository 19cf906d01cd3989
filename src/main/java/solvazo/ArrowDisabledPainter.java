/*
 * Paints the disabled arrow of scroll and spinner buttons as a dark grey triangle pointing right,
 * centred in the area it is given.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/** Disabled arrow: faint. */
class ArrowDisabledPainter implements Painter {
  @Override
  public void paint(Graphics2D g, Object object, int width, int height) {
    g.setColor(new Color(80, 80, 80));
    // triangle pointing right, centred
    int s = Math.min(width, height) / 2;
    int x = (width - s) / 2;
    int y = (height - s) / 2;
    // The side is half the shorter edge. A 20 by 16 area gives s = 8 at (6, 4), so the points are
    // (6,4), (6,12) and (14,8).
    g.fillPolygon(new int[] { x, x, x + s }, new int[] { y, y + s, y + s / 2 }, 3);
  }
}
