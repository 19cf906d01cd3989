/*
 * Forwards each ActionListener event to onApprove on the ActionHandler supplied at construction,
 * passing the event unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder implements ActionListener {

    public final ActionHandler target;

    public ActionForwarder(ActionHandler target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        target.onApprove(ev);
    }
}
