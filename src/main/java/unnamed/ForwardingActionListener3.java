/*
 * Passes every action event it receives, unchanged, to the target panel's onHelp method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener that forwards its events to a panel.
 */
public class ForwardingActionListener3 implements ActionListener {
    public final ValueInputPanel target;

    public ForwardingActionListener3(ValueInputPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onHelp(event);
    }
}
