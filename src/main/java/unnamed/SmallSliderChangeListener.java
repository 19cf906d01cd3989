/*
 * Passes every change event it receives, unchanged, to the adjustment panel's onSmallChanged
 * method given at construction.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SmallSliderChangeListener implements ChangeListener {
    public final AdjustmentPanel target;

    @Override
    public void stateChanged(ChangeEvent e) {
        target.onSmallChanged(e);
    }

    public SmallSliderChangeListener(AdjustmentPanel target) {
        this.target = target;
    }
}
