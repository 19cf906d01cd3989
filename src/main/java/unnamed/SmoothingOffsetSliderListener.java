/*
 * Forwards every change event it receives to the timelapse panel's onSmoothingOffsetChanged
 * method, passing the event object through without reading it.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SmoothingOffsetSliderListener implements ChangeListener {
    public final TimelapsePanel target;

    public SmoothingOffsetSliderListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onSmoothingOffsetChanged(event);
    }
}
