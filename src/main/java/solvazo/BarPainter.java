/*
 * Paints a progress bar's filled part as an anti-aliased rounded rectangle with a vertical
 * gradient from a lighter to a darker shade of the accent blue.
 */
package solvazo;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Painter;

/** Progress bar: a rounded bar in the accent color. */
class BarPainter implements Painter {
  @Override
  public void paint(Graphics2D g, Object object, int width, int height) {
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setPaint(new GradientPaint(0, 0, new Color(90, 150, 195), 0, height, new Color(70, 130, 175)));
    // The bar stays one pixel inside every edge, so a 100 by 10 area is filled 98 by 8 from (1,
    // 1).
    g.fillRoundRect(1, 1, width - 2, height - 2, 4, 4);
  }
}
