/*
 * Hands each action event unchanged to the preferences panel's chooseTempFolder, so the
 * folder-choosing logic lives in the panel, not in the listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AddFolderListener implements ActionListener {

    public final PreferencesPanel delegate;

    public AddFolderListener(PreferencesPanel delegate) {
        this.delegate = delegate;
    }

    @Override
    public void actionPerformed(ActionEvent ex) {
        this.delegate.chooseTempFolder(ex);
    }
}
