package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate4 implements ActionListener
{
    public final RevealFileDialog delegate;
    
    @Override
    public void actionPerformed(final ActionEvent e) {
        this.delegate.closeDialog(e);
    }

    public ActionDelegate4(final RevealFileDialog revealFileDialog) {
        this.delegate = revealFileDialog;
    }
}
