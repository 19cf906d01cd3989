/*
 * Hides the DialogFrame given at construction whenever an action event arrives; the window is only
 * made invisible, not disposed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class HideWindowListener implements ActionListener {
    public final DialogFrame window;

    @Override
    public void actionPerformed(ActionEvent e) {
        window.setVisible(false);
    }

    public HideWindowListener(DialogFrame window) {
        this.window = window;
    }
}
