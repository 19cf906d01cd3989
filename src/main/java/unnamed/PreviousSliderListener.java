/*
 * Forwards every change event it gets, unchanged, to onPreviousSliderChanged of the TimelapsePanel
 * given at construction, and keeps no other state.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PreviousSliderListener implements ChangeListener {
    public final TimelapsePanel target;

    public PreviousSliderListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onPreviousSliderChanged(event);
    }
}
