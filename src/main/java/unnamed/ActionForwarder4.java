/*
 * Forwards every action event it receives, unchanged, to onChoiceTwo on the ValueInputPanel given
 * at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder4 implements ActionListener {
    /**
     * Final, so the forwarding target is fixed once the constructor has run.
     */
    public final ValueInputPanel target;

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onChoiceTwo(event);
    }

    public ActionForwarder4(ValueInputPanel panel) {
        target = panel;
    }
}
