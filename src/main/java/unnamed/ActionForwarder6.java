/*
 * ActionListener that hands every action event, unchanged, to the handleAction method of the
 * TimelapsePanel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder6 implements ActionListener {
    public final TimelapsePanel target;

    public ActionForwarder6(TimelapsePanel target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent e) {
        this.target.handleAction(e);
    }
}
