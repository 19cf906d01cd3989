/*
 * Lays the visible children out in one row along the top inset, packed against the right inset.
 * Each child gets the largest preferred width and height among the visible children.
 * preferredLayoutSize computes the same row width plus the insets, and the minimum size equals the
 * preferred one. Children are read from the parent on each call, so add and remove need no
 * bookkeeping.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Layout components right-aligned in one row
 */
public final class RightAlignedRowLayout implements LayoutManager {

   /**
    * Pixels left between neighbouring slots.
    */
   private int gap;

   // decodes a string XORed with two alternating keys, starting from its last character
   public static String unscramble(Object obj) {
      String obj_str = (String) obj;
      int end = obj_str.length();
      char[] char_str = new char[end];
      end--;
      int div_var = 3;
      int div_var2 = (3 ^ 5) << 3 ^ (2 ^ 5);
      while (end >= 0) {
         char_str[end] = (char) (obj_str.charAt(end--) ^ div_var2);
         if (end < 0)
            break;
         char_str[end] = (char) (obj_str.charAt(end--) ^ div_var);
      }
      return new String(char_str);
   }

   public RightAlignedRowLayout(int gap) {
      this.gap = gap;
   }

   @Override
   public void addLayoutComponent(String name, Component comp) {
   }

   @Override
   public void removeLayoutComponent(Component comp) {
   }

   @Override
   public Dimension minimumLayoutSize(Container parent) {
      return preferredLayoutSize(parent);
   }

   @Override
   public void layoutContainer(Container parent) {
      Insets in = parent.getInsets();

      Component[] children = parent.getComponents();

      int maxWidth = 0;
      int maxHeight = 0;
      int numVisible = 0;

      for (int i = 0, len = children.length; i < len; i++) {
         if (children[i].isVisible()) {
            Dimension pref = children[i].getPreferredSize();

            maxWidth = Math.max(maxWidth, pref.width);
            maxHeight = Math.max(maxHeight, pref.height);
            numVisible++;
         }
      }

      // Three visible children of width 50 with gap 5 give 150 + 10 = 160; with none visible the
      // result is -gap.
      int childW = maxWidth * numVisible + gap * (numVisible - 1);
      // The row ends at the inner right edge: parent width 400, right inset 10 and row width 160
      // give x = 230. The left inset is not consulted.
      int x = parent.getWidth() - in.right - childW;
      int slot = 0;
      for (int i = 0, len = children.length; i < len; i++) {
         if (children[i].isVisible()) {
            // slot counts only visible children, so hidden ones leave no hole.
            children[i].setBounds(
                    x + (maxWidth + gap) * slot++,
                    in.top,
                    maxWidth, maxHeight);
         }
      }
   }

   @Override
   public Dimension preferredLayoutSize(Container parent) {
       Insets in = parent.getInsets();
       Component[] children = parent.getComponents();

      int maxWidth = 0;
      int maxHeight = 0;
      int numVisible = 0;

      for (int i = 0, len = children.length; i < len; i++) {
          if (children[i].isVisible()) {
              Dimension pref = children[i].getPreferredSize();

              maxWidth = Math.max(maxWidth, pref.width);
              maxHeight = Math.max(maxHeight, pref.height);
              numVisible++;
          }
      }

      int childW = maxWidth * numVisible + gap * (numVisible - 1);

      // The width adds both side insets to the row; the height is the tallest child plus the top
      // and bottom insets.
      return new Dimension(in.left + childW + in.right,
              in.top + maxHeight + in.bottom);
   }
}
