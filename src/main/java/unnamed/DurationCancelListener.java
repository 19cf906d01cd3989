/*
 * Closes the duration dialog, passing the event on, when its cancel button is pressed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DurationCancelListener implements ActionListener {
    public final DurationDialog target;

    public DurationCancelListener(DurationDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.closeDialog(e);
    }
}
