/*
 * Keeps a text field's prefix in step with a checkbox. Selecting it sets the text to the prefix
 * plus the text with removePrefix applied; clearing it applies removePrefix only.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import unnamed.FileNameUtils;

class TextSyncListener
  implements ItemListener
{
  final String prefix;
  
  public void itemStateChanged(ItemEvent e)
  {
    // The source must be a JCheckBox. Both branches strip first, so the selected branch rebuilds
    // the text rather than appending to it.
    if (((JCheckBox)e.getSource()).isSelected()) {
      field.setText(prefix + FileNameUtils.removePrefix(field.getText()));
    } else
      field.setText(FileNameUtils.removePrefix(field.getText()));
  }
  
  final JTextField field;
  
  TextSyncListener(MainWindow window, JTextField tffield, String string)
  {
    field = tffield;
    prefix = string;
  }
}
