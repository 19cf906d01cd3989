/*
 * Forwards each action event to its target's onPreviewClicked, so a button wired with it runs that
 * handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ChooseFilesListener implements ActionListener {
    public final ActionTarget target;

    public ChooseFilesListener(ActionTarget target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onPreviewClicked(e);
    }
}
