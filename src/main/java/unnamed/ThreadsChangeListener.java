/*
 * Forwards every change event, unchanged, to onThreadsChanged of the PreferencesPanel given at
 * construction, and keeps no state of its own.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ThreadsChangeListener implements ChangeListener {
    public final PreferencesPanel target;

    public ThreadsChangeListener(PreferencesPanel target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        target.onThreadsChanged(e);
    }
}
