/*
 * Passes every change event of the slider to the panel's onWeekendOffsetChanged; Swing fires these
 * repeatedly while a slider is dragged.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class WeekendOffsetSliderListener implements ChangeListener {
    public final TimelapsePanel target;

    public WeekendOffsetSliderListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onWeekendOffsetChanged(event);
    }
}
