/*
 * Passes every change event from whatever it is registered on to
 * TimelapsePanel.onDaySliderChanged, unchanged, holding no state.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DaySliderListener implements ChangeListener {
    public final TimelapsePanel target;

    public DaySliderListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onDaySliderChanged(event);
    }
}
