/*
 * Forwards each action event it receives to the handleAction method of the TimelapsePanel given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder3 implements ActionListener {

    public final TimelapsePanel handler;

    @Override
    public void actionPerformed(ActionEvent e) { handler.handleAction(e); }


    public ActionForwarder3(TimelapsePanel h) {
        this.handler = h;
    }


}
