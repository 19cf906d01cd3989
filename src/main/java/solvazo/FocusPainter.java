/*
 * Draws a one-pixel, anti-aliased rounded ring in the accent blue just inside the edges of the
 * area, marking the focused component.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Painter;

/** Focus ring in the accent color. */
class FocusPainter implements Painter {
  @Override
  public void paint(Graphics2D g, Object object, int width, int height) {
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(new Color(70, 130, 175));
    g.drawRoundRect(0, 0, width - 1, height - 1, 6, 6);
  }
}
