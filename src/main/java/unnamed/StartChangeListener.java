/*
 * Relays each change event, unaltered, to onStartChanged of the ActionTarget supplied when the
 * listener was created.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class StartChangeListener implements ChangeListener {
    public final ActionTarget target;

    public StartChangeListener(ActionTarget target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        target.onStartChanged(e);
    }
}
