/*
 * Painter that fills a right-pointing triangle in the accent colour.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class TrianglePainter
  implements Painter
{
  @Override
  public void paint(Graphics2D graphics, Object object, int width, int height)
  {
    graphics.setColor(SolvaZoMain.accentColor);
    // triangle pointing right
    int[] xPoints = { 0, 0, width - 1 };
    // e.g. for 10 by 9 the vertices are (0,0), (0,8) and (9,4).
    int[] yPoints = { 0, height - 1, height / 2 };
    graphics.fillPolygon(xPoints, yPoints, 3);
  }
}
