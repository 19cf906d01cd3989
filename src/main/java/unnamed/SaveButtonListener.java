/*
 * Forwards each action event from the button it is registered on to the panel's saveSettings,
 * keeping no state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SaveButtonListener implements ActionListener {
    public final PreferencesPanel target;

    public SaveButtonListener(PreferencesPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.saveSettings(e);
    }
}
