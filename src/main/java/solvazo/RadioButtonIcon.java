/*
 * Paints a radio button's icon as a square whose side comes from getIconWidth, which scales 14
 * through UiScale, and getIconHeight returns the same value so the disc stays round. paintIcon
 * fills the disc, rims it by the enabled and rollover state, then adds a centred dot when the
 * button model says selected.
 */
package solvazo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;

/** Radio button icon: a dark disc, rimmed lighter under the mouse, with a light dot when selected. */
class RadioButtonIcon implements Icon {
  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    // A component that isn't an AbstractButton gives no model, so rollover and selection count as
    // false and only the disc and rim are drawn.
    ButtonModel model = c instanceof AbstractButton ? ((AbstractButton) c).getModel() : null;
    int s = getIconWidth();
    // Drawing on a copy keeps the antialiasing hint and colours out of the caller's graphics; the
    // copy is disposed at the end.
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2.setColor(new Color(40, 40, 40));
    g2.fillOval(x, y, s - 1, s - 1);
    // A null component counts as enabled.
    boolean enabled = c == null || c.isEnabled();
    boolean rollover = model != null && model.isRollover();
    g2.setColor(!enabled ? new Color(70, 70, 70) : rollover ? new Color(160, 160, 160) : new Color(110, 110, 110));
    g2.drawOval(x, y, s - 1, s - 1);
    if (model != null && model.isSelected()) {
      g2.setColor(enabled ? new Color(220, 220, 220) : new Color(110, 110, 110));
      // The dot is about half the disc, centred: for s = 14, d = 6 and both offsets are (13 - 6) /
      // 2 = 3.
      int d = s / 2 - 1;
      g2.fillOval(x + (s - 1 - d) / 2, y + (s - 1 - d) / 2, d, d);
    }
    g2.dispose();
  }

  @Override
  public int getIconWidth() {
    return UiScale.getInstance().scaleInt(14);
  }

  @Override
  public int getIconHeight() {
    return UiScale.getInstance().scaleInt(14);
  }
}
