/*
 * A fixed 28 by 28 toggle button that shows only its icons: every constructor funnels into the
 * four-argument one, which applies any non-null action, tool tip and icons, centers the content,
 * scales the font, and turns off opacity, content fill, border and rollover.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

import solvazo.UiScale;

public class IconToggleButton extends JToggleButton {
   public IconToggleButton(String toolTip, ImageIcon icon, ImageIcon selectedIcon) {
      this((Action)null, toolTip, icon, selectedIcon);
   }

   public IconToggleButton(Action action, String toolTip, ImageIcon icon, ImageIcon selectedIcon) {
	   // The same size is used as preferred, maximum and minimum, so layouts can neither stretch
	   // nor shrink the button.
	   Dimension size = new Dimension(28, 28);
      // Null arguments are skipped, so JToggleButton's defaults stay in place; because the action
      // is set first, an explicit tool tip or icon overrides what the action supplies.
      if (action != null) {
         this.setAction(action);
      }

      if (toolTip != null) {
         this.setToolTipText(toolTip);
      }

      if (icon != null) {
         this.setIcon(icon);
      }

      if (selectedIcon != null) {
         this.setSelectedIcon(selectedIcon);
      }

      // 0 is SwingConstants.CENTER.
      this.setHorizontalAlignment(0);
      this.setPreferredSize(size);
      this.setMaximumSize(size);
      this.setMinimumSize(size);
      this.setFont(this.getFont().deriveFont(UiScale.getInstance().getNormalSize()));
      this.setOpaque(false);
      this.setContentAreaFilled(false);
      this.setBorderPainted(false);
      this.setRolloverEnabled(false);
   }

   public IconToggleButton() {
      this((Action)null, (String)null, (ImageIcon)null, (ImageIcon)null);
   }

   public IconToggleButton(Action action, String toolTip) {
      this(action, toolTip, (ImageIcon)null, (ImageIcon)null);
   }
}
