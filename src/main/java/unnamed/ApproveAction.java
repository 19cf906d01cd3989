/*
 * Swing action that approves the chooser's selection after refreshing the owner's selected files.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ApproveAction extends AbstractAction {
  public final TreeFileChooserUI owner;

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.updateSelectedFiles();
    owner.chooser.approveSelection();
  }

  public ApproveAction(TreeFileChooserUI owner) {
    this.owner = owner;
    // The action starts disabled, so it cannot fire until something enables it.
    setEnabled(false);
  }
}
