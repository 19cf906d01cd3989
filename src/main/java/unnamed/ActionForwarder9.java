/*
 * Adapts action events for an ActionTarget: each event delivered to actionPerformed is passed
 * unchanged to the owner's onFadeEndIncrement method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder9 implements ActionListener {

    public final ActionTarget owner;

    @Override
    public void actionPerformed(final ActionEvent ev) {
        owner.onFadeEndIncrement(ev);
    }

    public ActionForwarder9(ActionTarget owner) {
        this.owner = owner;
    }
}
