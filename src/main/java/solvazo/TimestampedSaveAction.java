/*
 * On each action, builds a label from the prefix and a random hex tag, then submits it with the
 * field's text. Any exception from the submit is logged rather than passed on.
 */
package solvazo;

import com.twelvemonkeys.image.GraphicsUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ErrorTexts;
import unnamed.TextInput;

class TimestampedSaveAction implements ActionListener {
  final TextInput field;
  final String prefix;

  TimestampedSaveAction(MainWindow owner, String prefix, TextInput field) {
    this.prefix = prefix;
    this.field = field;
  }
  
  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    // The tag is a random value from 0 to 65534 in uppercase hex. For example, 0.5 from
    // Math.random gives 32767, which becomes "7FFF".
    String timestamp = ""+Long.toHexString((long)(Math.random() * 65535.0)).toUpperCase();
    try {
      MainWindow.submit(GraphicsUtil.l(""), "" + this.prefix + " " + timestamp,
          this.field.getText());
    } catch (Exception ex) {
      AppLogger.logError(ErrorTexts.decode((Object) ""), ex);
    }
  }
}
