/*
 * Forwards every change event to onOffsetSliderChanged of the TimelapsePanel given at
 * construction; the listener keeps no state of its own.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ThirdOffsetSliderListener implements ChangeListener {
    public final TimelapsePanel target;

    public ThirdOffsetSliderListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onOffsetSliderChanged(event);
    }
}
