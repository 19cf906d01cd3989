/*
 * Renders each entry of a font list in its own font, so the user sees a preview of every font
 * name. List values must be Strings, and the label gets plain style (0) at the UiScale
 * three-quarter size, truncated to an int.
 */
package solvazo;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

class FontListCellRenderer
  extends DefaultListCellRenderer
{
  final MainWindow frame;
  
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
  {
    JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    Font font = new Font((String)value, 0, (int)UiScale.getInstance().getThreeQuarterSize());
    label.setFont(font);
    return label;
  }
  

  FontListCellRenderer(MainWindow window) {
    frame = window;
  }
}
