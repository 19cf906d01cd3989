/*
 * Every change event of the slider calls the panel's onWideChanged, including the repeated events
 * Swing fires while dragging.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class WideSliderChangeListener implements ChangeListener {
    public final AdjustmentPanel target;

    @Override
    public void stateChanged(ChangeEvent e) {
        target.onWideChanged(e);
    }

    public WideSliderChangeListener(AdjustmentPanel target) {
        this.target = target;
    }
}
