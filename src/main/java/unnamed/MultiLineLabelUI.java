package unnamed;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicLabelUI;

/*
 * This class renders a label that knows how to handle multi-line labels. Those
 * are broken by lines using a newline character (\n). If no newline char is
 * found, the text is drawn as a single line, otherwise the label
 * is broken by the newline.
 */
public class MultiLineLabelUI extends BasicLabelUI {

  public String[] cachedLines;
  public String cachedText;

  static {
    labelUI = new MultiLineLabelUI();
  }

  /*
   * Paints the label text with lines broken by newline char.
   */
  @Override
  public void paintEnabledText(JLabel l, Graphics g, String s, int textX,
    int textY) {
    int mnem = l.getDisplayedMnemonic();
    g.setColor(l.getForeground());
    paintMultiLine(g, s, mnem, textX, textY);
  }

  /*
   * Paints the label text with lines broken by newline char.
   */
  @Override
  public void paintDisabledText(JLabel l, Graphics g, String s, int textX,
    int textY) {
    int accChar = l.getDisplayedMnemonic();
    g.setColor(l.getBackground().darker());
    paintMultiLine(g, s, accChar, textX, textY);
  }

  /**
   * Paint a multi line string.
   */
  public void paintMultiLine(Graphics g, String text, int accChar, int x, int y)
  {
    if (text.indexOf('\n') == -1) {
      BasicGraphicsUtils.drawString(g, text, accChar, x, y);
    } else {
      String[] lines = splitLines(text);
      FontMetrics fm = g.getFontMetrics();
      int lineHeight = fm.getHeight();
      BasicGraphicsUtils.drawString(g, lines[0], accChar, x, y);
      for (int i = 1; i < lines.length; i++) {
        g.drawString(lines[i], x, y + i * lineHeight);
      }
    }
  }

  @Override
  public String layoutCL(JLabel label, FontMetrics fontMetrics,
    String text, Icon icon, Rectangle viewR, Rectangle iconR, Rectangle textR)
  {
    String ret = layoutLabelWithOrientation(label,
      fontMetrics, splitLines(text), icon, label.getVerticalAlignment(),
      label.getHorizontalAlignment(), label.getVerticalTextPosition(),
      label.getHorizontalTextPosition(), viewR, iconR, textR,
      label.getIconTextGap());
    return ret.equals("") ? text : ret;
  }

  // * Compute the location of the icon's origin and of the text, for
  // * an array of text lines. Returns the clipped version of a single
  // * line that is too long, or "" if no clipping was needed.
  public static String layoutText(FontMetrics fm, String[] text,
    Icon icon, int verticalAlignment, int horizontalAlignment,
    int verticalTextPosition, int horizontalTextPosition, Rectangle r,
    Rectangle iconR, Rectangle textR, int gap)
  {
    /*
     * Initialize the icon bounds rectangle iconR.
     */

    if (icon != null) {
      iconR.width = icon.getIconWidth();
      iconR.height = icon.getIconHeight();
    } else {

      iconR.width = iconR.height = 0;

    }

    /*
     * Initialize the text bounds rectangle textR.
     */
    boolean textIsEmpty = (text == null || text.length == 0
      || text.length == 1 && (text[0] == null || text[0].equals("")));
    String clippedText = "";
    if (textIsEmpty) {
      textR.width = textR.height = 0;
    } else {
      Dimension textSize = computeTextSize(fm, text);
      textR.width = textSize.width;
      textR.height = textSize.height;
    }

    // Unless both text and icon are non_null, we effectively ignore
    // the value of textIconGap.
    //
    int textIconGap = !textIsEmpty && icon != null ? gap : 0;

    // Check if text is too long. It that's the case, then get its
    // truncated version and set its textR.width to its actual length .
    if (!textIsEmpty) {
      int availTextWidth;
      if (horizontalTextPosition == JLabel.CENTER) {
        availTextWidth = r.width;
      } else {
        availTextWidth = r.width - (iconR.width + textIconGap);
      }
      if (textR.width > availTextWidth && text.length == 1) {
        String clipString = "...";
        int totalWidth = SwingUtilities.computeStringWidth(fm, clipString);
        int nChars;
        for (nChars = 0; nChars < text[0].length(); nChars++) {
          totalWidth += fm.charWidth(text[0].charAt(nChars));
          if (totalWidth > availTextWidth) {
            break;
          }
        }
        clippedText = text[0].substring(0, nChars) + clipString;
        textR.width = SwingUtilities.computeStringWidth(fm, clippedText);
      }
    }

    /*
     * Compute textR.x,y given the verticalTextPosition and
     * horizontalTextPosition properties
     */
    if (verticalTextPosition == JLabel.TOP) {
      if (horizontalTextPosition != JLabel.CENTER) {
        textR.y = 0;
      } else {
        textR.y = -(textR.height + textIconGap);
      }
    } else if (verticalTextPosition == JLabel.CENTER) {
      textR.y = iconR.height / 2 - textR.height / 2;
    } else {
      // (verticalTextPosition == JLabel.BOTTOM)
      if (horizontalTextPosition != JLabel.CENTER) {
        textR.y = iconR.height - textR.height;
      } else {
        textR.y = iconR.height + textIconGap;
      }
    }

    if (horizontalTextPosition == JLabel.LEFT) {
      textR.x = -(textR.width + textIconGap);
    } else if (horizontalTextPosition == JLabel.CENTER) {
      textR.x = iconR.width / 2 - textR.width / 2;
    } else {
      // (horizontalTextPosition == JLabel.RIGHT)
      textR.x = iconR.width + textIconGap;
    }

    /*
     * labelR is the rectangle that contains iconR and textR. Move it to its
     * proper position given the labelAlignment properties.
     */
    int labelR_x = Math.min(iconR.x, textR.x);
    int labelR_width = Math.max(iconR.x + iconR.width, textR.x
      + textR.width)
      - labelR_x;
    int labelR_y = Math.min(iconR.y, textR.y);
    int labelR_height = Math.max(iconR.y + iconR.height, textR.y
      + textR.height)
      - labelR_y;

    int dy;
    if (verticalAlignment == JLabel.TOP) {
      dy = r.y - labelR_y;
    } else if (verticalAlignment == JLabel.CENTER) {
      dy = (r.y + r.height / 2) - (labelR_y + labelR_height / 2);
    } else {
      // (verticalAlignment == JLabel.BOTTOM)
      dy = (r.y + r.height) - (labelR_y + labelR_height);
    }

    int dx;
    if (horizontalAlignment == JLabel.LEFT) {
      dx = r.x - labelR_x;
    } else if (horizontalAlignment == JLabel.RIGHT) {
      dx = (r.x + r.width) - (labelR_x + labelR_width);
    } else {
      // (horizontalAlignment == JLabel.CENTER)
      dx = (r.x + r.width / 2) - (labelR_x + labelR_width / 2);
    }

    textR.x += dx;
    textR.y += dy;

    iconR.x += dx;
    iconR.y += dy;
    return clippedText;
  }

  // * Resolves LEADING/TRAILING horizontalAlignment and
  // * horizontalTextPosition against the component orientation.
  public static String layoutLabelWithOrientation(JComponent c,
    FontMetrics fm, String[] text, Icon icon, int verticalAlignment,
    int horizontalAlignment, int verticalTextPosition,
    int horizontalTextPosition, Rectangle viewR, Rectangle iconR,
    Rectangle textR, int textIconGap)
  {
    boolean orientationIsLeftToRight = true;
    int hAlign = horizontalAlignment;
    int hTextPos = horizontalTextPosition;

    if (c != null) {
      if (!c.getComponentOrientation().isLeftToRight()) {
        orientationIsLeftToRight = false;
      }
    }

    switch (horizontalAlignment) {
    case SwingConstants.LEADING:
      hAlign = (orientationIsLeftToRight) ? SwingConstants.LEFT
        : SwingConstants.RIGHT;
      break;
    case SwingConstants.TRAILING:
      hAlign = (orientationIsLeftToRight) ? SwingConstants.RIGHT
        : SwingConstants.LEFT;
      break;
    }

    switch (horizontalTextPosition) {
    case SwingConstants.LEADING:
      hTextPos = (orientationIsLeftToRight) ? SwingConstants.LEFT
        : SwingConstants.RIGHT;
      break;
    case SwingConstants.TRAILING:
      hTextPos = (orientationIsLeftToRight) ? SwingConstants.RIGHT
        : SwingConstants.LEFT;
      break;
    }

    return layoutText(fm, text, icon, verticalAlignment, hAlign,
      verticalTextPosition, hTextPos, viewR, iconR, textR, textIconGap);
  }

  public static Dimension computeTextSize(FontMetrics fm, String[] text) {
    int maxw = 0;
    for (int i = 0, len = text.length; i < len; i++) {
      maxw = Math.max(maxw, SwingUtilities.computeStringWidth(fm,
        text[i]));
    }
    return new Dimension(maxw, fm.getHeight() * text.length);
  }

  public String[] splitLines(String s) {
    String[] ret;
    if (s.equals(cachedText)) {
      ret = cachedLines;
    } else {
      cachedText = s;
      int n = 1;
      for (int i = 0, len = s.length(); i < len; i++) {
        if (s.charAt(i) == '\n') {
          n++;
        }
      }
      cachedLines = new String[n];
      // Newlines are returned as tokens so empty lines stay in place.
      StringTokenizer st = new StringTokenizer(s, "\n", true);
      int count = 0;
      cachedLines[0] = "";
      while (st.hasMoreTokens()) {
        String token = st.nextToken();
        if (token.equals("\n")) {
          cachedLines[++count] = "";
        } else {
          cachedLines[count] = token;
        }
      }
      ret = cachedLines;
    }
    return ret;
  }

  public static final int ALIGN_CENTER = 0;
  public static final int ALIGN_TOP = 1;
  public static final int ALIGN_LEFT = 2;
  public static final int ALIGN_RIGHT = 4;

  public static final int ALIGN_LEADING = 10;
  public static final int ALIGN_TRAILING = 11;

}
