package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Painter;

/** Scroll bar thumb: a rounded bar inset from the track. */
class ScrollThumbPainter implements Painter {
  @Override
  public void paint(Graphics2D g, Object object, int width, int height) {
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(new Color(90, 90, 90));
    // Inset 2 px on every side, with corner arcs of 6. Below 4 px wide or high nothing is filled.
    g.fillRoundRect(2, 2, width - 4, height - 4, 6, 6);
  }
}
