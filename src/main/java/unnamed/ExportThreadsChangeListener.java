/*
 * Forwards every change event from the control it listens to, unchanged, to the preferences
 * panel's onExportThreadsChanged handler.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ExportThreadsChangeListener implements ChangeListener {
    public final PreferencesPanel target;

    public ExportThreadsChangeListener(PreferencesPanel target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        target.onExportThreadsChanged(e);
    }
}
