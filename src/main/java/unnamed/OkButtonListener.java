/*
 * Forwards each action event to onOk of the DurationDialog given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OkButtonListener implements ActionListener {
    public final DurationDialog target;

    public OkButtonListener(DurationDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onOk(e);
    }
}
