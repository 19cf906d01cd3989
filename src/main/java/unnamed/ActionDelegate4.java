/*
 * Forwards each action event it receives to the FileListDialog given at construction, by calling
 * that dialog's closeDialog with the same event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate4 implements ActionListener
{
    public final FileListDialog delegate;
    
    @Override
    public void actionPerformed(final ActionEvent e) {
        this.delegate.closeDialog(e);
    }

    public ActionDelegate4(final FileListDialog revealFileDialog) {
        this.delegate = revealFileDialog;
    }
}
