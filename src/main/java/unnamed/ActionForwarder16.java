/*
 * Passes every ActionEvent it receives, unchanged, to handleAction on the TimelapsePanel given to
 * the constructor; it keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder16 implements ActionListener {
    public final TimelapsePanel parentPanel;

    public ActionForwarder16(TimelapsePanel timelapsePanel) {
        parentPanel = timelapsePanel;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        parentPanel.handleAction(ev);
    }
}
