/*
 * Relays each ActionEvent unchanged to handleAction on the TimelapsePanel held since construction;
 * the panel reference is its only state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionRelay3 implements ActionListener {
    public final TimelapsePanel parentPanel;

    @Override
    public void actionPerformed(ActionEvent ev) {
        parentPanel.handleAction(ev);
    }

    public ActionRelay3(TimelapsePanel timelapsePanel) {
        parentPanel = timelapsePanel;
    }
}
