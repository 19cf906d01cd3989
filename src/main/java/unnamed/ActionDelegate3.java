/*
 * Forwards every action event it receives to onCancel of the ValueInputPanel given at
 * construction, passing the event unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate3 implements ActionListener {

    public final ValueInputPanel component;
    
    @Override
    public void actionPerformed(ActionEvent e) {
        component.onCancel(e);
    }

    public ActionDelegate3(ValueInputPanel component) {
        this.component = component;
    }

}
