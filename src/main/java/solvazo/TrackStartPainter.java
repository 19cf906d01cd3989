package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/** Track of a scroll bar, with a dark line at its start. */
class TrackStartPainter implements Painter {
  @Override
  public void paint(Graphics2D g, Object object, int width, int height) {
    g.setColor(new Color(45, 45, 45));
    g.fillRect(0, 0, width, height);
    g.setColor(new Color(30, 30, 30));
    // A one-pixel line down the left edge, over the full height.
    g.drawLine(0, 0, 0, height - 1);
  }
}
