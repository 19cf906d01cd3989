/*
 * Paints a pressed button with the gradient running from dark at the top to lighter at the bottom,
 * the opposite of ButtonPainter, and frames it darker still.
 */
package solvazo;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Painter;

/** A pressed button: the gradient turned over, darker. */
class ButtonPressedPainter implements Painter {
  @Override
  public void paint(Graphics2D g, Object object, int width, int height) {
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setPaint(new GradientPaint(0, 0, new Color(45, 45, 45), 0, height, new Color(60, 60, 60)));
    // Fill and frame use the same inset and the same 6 pixel corner arcs as ButtonPainter, so the
    // face does not shift when the button is pressed.
    g.fillRoundRect(0, 0, width - 1, height - 1, 6, 6);
    g.setColor(new Color(25, 25, 25));
    g.drawRoundRect(0, 0, width - 1, height - 1, 6, 6);
  }
}
