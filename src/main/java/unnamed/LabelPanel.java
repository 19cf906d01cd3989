/*
 * Transparent panel holding one bold, right-aligned label in the palette's label color, with a
 * small empty border that is wider on the left.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import solvazo.ColorPalette;

public class LabelPanel extends JPanel
{
  public JLabel label;

  public LabelPanel(String text)
  {
    super();

    label = new JLabel();
    label.setText(text);

    init();
  }

  public LabelPanel()
  {
    super();

    label = new JLabel();

    init();
  }

  /**
   * Both constructors call this after creating the label, so the label must exist before it is
   * styled and added.
   */
  public void init()
  {
    label.setForeground(ColorPalette.labelColor);
    label.setFont(label.getFont().deriveFont(Font.BOLD));
    label.setHorizontalAlignment(SwingConstants.RIGHT);

    setOpaque(false);
    setLayout(new BorderLayout());
    setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 2));

    add(label, BorderLayout.CENTER);
  }
}
