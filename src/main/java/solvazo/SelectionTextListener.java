/*
 * Keeps a text field in step with a checkbox. When the box is checked, the file name of a sequence
 * entry is added to the field's text. When it is unchecked, that name is stripped from the text
 * again.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import unnamed.FileNameUtils;

class SelectionTextListener implements ItemListener {
  final MainWindow owner;
  
  final JTextField textField;
  final int[] indices;

  SelectionTextListener(MainWindow owner, JTextField textField, int[] indices) {
    this.owner = owner;
    this.textField = textField;
    this.indices = indices;
  }
  
  @Override
  public void itemStateChanged(ItemEvent e) {
    // The event source must be a JCheckBox, or the cast throws.
    JCheckBox but = (JCheckBox)e.getSource();
    if (but.isSelected()) {
      // Only the first index is used, so the indices array must not be empty.
      this.textField.setText(
          FileNameUtils.appendName(
                this.owner.getSequence().get(this.indices[0]).getFileName(),
                this.textField.getText()));
    } else {
      this.textField.setText(FileNameUtils.stripName(this.textField.getText()));
    }
  }
}
