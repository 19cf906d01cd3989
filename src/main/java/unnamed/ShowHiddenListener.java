/*
 * Forwards each action event it receives to the preferences panel's doNothing method, holding the
 * panel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ShowHiddenListener implements ActionListener {
    public final PreferencesPanel target;

    public ShowHiddenListener(PreferencesPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.doNothing(e);
    }
}
