/*
 * Paints a tool tip background as a filled rounded box with a lighter rounded frame drawn over it.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Painter;

/** Tool tip: a rounded dark box with a light frame. */
class ToolTipPainter implements Painter {
  @Override
  public void paint(Graphics2D g, Object object, int width, int height) {
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(new Color(60, 60, 60));
    // Both shapes stop one pixel short of width and height so the frame's right and bottom edges
    // fall inside the painted area.
    g.fillRoundRect(0, 0, width - 1, height - 1, 6, 6);
    g.setColor(new Color(100, 100, 100));
    g.drawRoundRect(0, 0, width - 1, height - 1, 6, 6);
  }
}
