package solvazo;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;

import javax.swing.Painter;

/** Main frame background: a dark gradient with a light top edge. */
class FramePainter implements Painter {
  @Override
  public void paint(Graphics2D g, Object object, int width, int height) {
    // Lighter at the top, darker at the bottom.
    g.setPaint(new GradientPaint(0, 0, new Color(60, 60, 60), 0, height, new Color(40, 40, 40)));
    g.fillRect(0, 0, width, height);
    g.setColor(new Color(80, 80, 80));
    // A one-pixel highlight along the top row, from the first column to the last.
    g.drawLine(0, 0, width - 1, 0);
  }
}
