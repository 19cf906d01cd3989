package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/** Background of inner frames: flat dark grey with a darker frame. */
class SubFramePainter implements Painter {
  @Override
  public void paint(Graphics2D g, Object object, int width, int height) {
    g.setColor(new Color(50, 50, 50));
    g.fillRect(0, 0, width, height);
    g.setColor(new Color(30, 30, 30));
    // width - 1 and height - 1 keep the one-pixel frame inside the area.
    g.drawRect(0, 0, width - 1, height - 1);
  }
}
