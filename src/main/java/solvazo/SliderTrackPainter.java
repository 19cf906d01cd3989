/*
 * Paints a rounded groove 4 pixels high across the full width of the slider area.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Painter;

/** Slider track: a thin dark groove across the middle. */
class SliderTrackPainter implements Painter {
  @Override
  public void paint(Graphics2D g, Object object, int width, int height) {
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(new Color(30, 30, 30));
    // Its top at height / 2 - 2 centres it: for height 20 it covers rows 8 to 11.
    g.fillRoundRect(0, height / 2 - 2, width, 4, 4, 4);
  }
}
