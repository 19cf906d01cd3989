/*
 * Paints a grip mark: a dark gray rounded bar three pixels tall, centered vertically and inset
 * three pixels from each side.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class GripPainter implements Painter {
  @Override
  public void paint(Graphics2D g, Object surface, int width, int height) {
    g.setColor(new Color(50, 50, 50));
    // For example, height 20 gives y = 9, so the bar covers rows 9 to 11.
    int y = height / 2 - 1;
    g.fillRoundRect(3, y, width - 6, 3, 3, 3);
  }
}
