/*
 * Forwards each change event it receives, unchanged, to the onCheckChanged handler of the target
 * panel given at construction.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class EnableCheckBoxListener implements ChangeListener {
    public final AdjustmentPanel target;

    @Override
    public void stateChanged(ChangeEvent e) {
        target.onCheckChanged(e);
    }

    public EnableCheckBoxListener(AdjustmentPanel target) {
        this.target = target;
    }
}
