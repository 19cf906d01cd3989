/*
 * Passes each action event straight to the panel's removeSelectedFolder.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RemoveFolderListener implements ActionListener {
    /**
     * The panel that receives the events, fixed at construction.
     */
    public final PreferencesPanel target;

    public RemoveFolderListener(PreferencesPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.removeSelectedFolder(e);
    }
}
