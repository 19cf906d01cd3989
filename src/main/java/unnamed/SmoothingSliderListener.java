/*
 * Forwards every change event it receives to the timelapse panel's onSmoothingSliderChanged
 * method, passing the event through untouched.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SmoothingSliderListener implements ChangeListener {
    public final TimelapsePanel target;

    public SmoothingSliderListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onSmoothingSliderChanged(event);
    }
}
