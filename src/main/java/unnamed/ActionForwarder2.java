/*
 * Passes every action event it receives straight to the timelapse panel's handleAction, so the
 * panel can act as a listener without implementing the listener interface itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder2
        implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        delegate.handleAction(e);
    }

    public ActionForwarder2(TimelapsePanel timelapsePanel) {
        delegate = timelapsePanel;
    }

    public final TimelapsePanel delegate;

}
