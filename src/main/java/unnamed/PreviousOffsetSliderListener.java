/*
 * Forwards every change event it gets, unchanged, to onPreviousOffsetChanged of the TimelapsePanel
 * given at construction, and keeps no other state.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PreviousOffsetSliderListener implements ChangeListener {
    public final TimelapsePanel target;

    public PreviousOffsetSliderListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onPreviousOffsetChanged(event);
    }
}
