/*
 * Forwards every change event to onThirdSliderChanged of the TimelapsePanel given at construction;
 * the listener keeps no state of its own.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ThirdSmoothingSliderListener implements ChangeListener {
    public final TimelapsePanel target;

    public ThirdSmoothingSliderListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onThirdSliderChanged(event);
    }
}
