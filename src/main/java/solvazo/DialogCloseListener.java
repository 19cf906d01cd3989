/*
 * Closes a dialog when an action fires by hiding it and then disposing it, which releases its
 * native window resources; only the dialog is stored.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class DialogCloseListener
  implements ActionListener
{
  final JDialog dialog;
  
  DialogCloseListener(MainWindow owner, JDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public void actionPerformed(ActionEvent event)
  {
    this.dialog.setVisible(false);
    this.dialog.dispose();
  }
}
