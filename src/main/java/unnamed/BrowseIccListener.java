/*
 * Forwards every action event to browseIccProfile on the preferences panel given at construction,
 * passing the event along unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class BrowseIccListener implements ActionListener {
    public final PreferencesPanel target;

    public BrowseIccListener(PreferencesPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.browseIccProfile(e);
    }
}
