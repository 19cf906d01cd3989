/*
 * Passes every change event from whatever it is registered on to
 * TimelapsePanel.onDayOffsetChanged, unchanged; it keeps no state itself.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DayOffsetSliderListener implements ChangeListener {
    public final TimelapsePanel target;

    public DayOffsetSliderListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onDayOffsetChanged(event);
    }
}
