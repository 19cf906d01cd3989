/*
 * Forwards each action event from the button it is registered on to the panel's
 * onResetButtonClicked, keeping no state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SelectButtonListener implements ActionListener {
    public final TimelapsePanel target;

    public SelectButtonListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onResetButtonClicked(event);
    }
}
