/*
 * Paints a slider knob as the largest disc that fits the shorter side less 2 pixels, so its rim
 * stays inside, centred on both axes.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Painter;

/** Slider knob: a light disc with a dark rim. */
class SliderThumbPainter implements Painter {
  @Override
  public void paint(Graphics2D g, Object object, int width, int height) {
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // For a 20 by 16 area: d = 14, x = 3, y = 1.
    int d = Math.min(width, height) - 2;
    int x = (width - d) / 2;
    int y = (height - d) / 2;
    g.setColor(new Color(190, 190, 190));
    g.fillOval(x, y, d, d);
    g.setColor(new Color(40, 40, 40));
    g.drawOval(x, y, d, d);
  }
}
