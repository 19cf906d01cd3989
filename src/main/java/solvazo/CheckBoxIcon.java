/*
 * Paints a square check box icon sized by the UI scale. The frame's grey shows the state: dim when
 * disabled, brighter under the mouse. A two-pixel tick is drawn only when the button model is
 * selected.
 */
package solvazo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;

/** Check box icon: a dark box, framed lighter under the mouse, with a light tick when selected. */
class CheckBoxIcon implements Icon {
  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    // A component that is not an AbstractButton has no model. It then draws as neither rolled over
    // nor selected.
    ButtonModel model = c instanceof AbstractButton ? ((AbstractButton) c).getModel() : null;
    int s = getIconWidth();
    // The work is done on a copy of the graphics, disposed at the end, so the anti-aliasing hint
    // and the wider stroke do not carry over to whatever the caller paints next.
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2.setColor(new Color(40, 40, 40));
    g2.fillRoundRect(x, y, s - 1, s - 1, 3, 3);
    // With no component the icon is drawn enabled.
    boolean enabled = c == null || c.isEnabled();
    boolean rollover = model != null && model.isRollover();
    g2.setColor(!enabled ? new Color(70, 70, 70) : rollover ? new Color(160, 160, 160) : new Color(110, 110, 110));
    g2.drawRoundRect(x, y, s - 1, s - 1, 3, 3);
    if (model != null && model.isSelected()) {
      g2.setColor(enabled ? new Color(220, 220, 220) : new Color(110, 110, 110));
      g2.setStroke(new BasicStroke(2f));
      // At the unscaled size of 14 the tick runs from (x+3, y+7) down to (x+6, y+10) and up to
      // (x+11, y+3).
      g2.drawPolyline(new int[] { x + 3, x + s / 2 - 1, x + s - 3 }, new int[] { y + s / 2, y + s - 4, y + 3 }, 3);
    }
    g2.dispose();
  }

  @Override
  public int getIconWidth() {
    // Width and height go through the same scale, so the icon stays square at any UI scale.
    return UiScale.getInstance().scaleInt(14);
  }

  @Override
  public int getIconHeight() {
    return UiScale.getInstance().scaleInt(14);
  }
}
