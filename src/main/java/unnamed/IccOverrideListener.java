/*
 * Passes each change event it receives to the panel's onIccOverrideToggled, which does all the
 * handling.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class IccOverrideListener implements ChangeListener {
    public final PreferencesPanel target;

    public IccOverrideListener(PreferencesPanel target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        target.onIccOverrideToggled(e);
    }
}
