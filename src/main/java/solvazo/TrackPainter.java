/*
 * Fills the whole scroll bar track with one flat dark grey, with no edge or rounding.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/** Track of a scroll bar. */
class TrackPainter implements Painter {
  @Override
  public void paint(Graphics2D g, Object object, int width, int height) {
    g.setColor(new Color(45, 45, 45));
    g.fillRect(0, 0, width, height);
  }
}
