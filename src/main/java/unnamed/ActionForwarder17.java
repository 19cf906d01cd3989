/*
 * Forwards every action event it receives to the onOk method of the ChoiceDialog given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder17 implements ActionListener {
    public final ChoiceDialog target;

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.target.onOk(evt);
    }

    public ActionForwarder17(ChoiceDialog target) {
        this.target = target;
    }
}
