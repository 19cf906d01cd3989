/*
 * Passes every change event of the slider to the panel's onWeekendSliderChanged; Swing fires these
 * repeatedly while a slider is dragged.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class WeekendSliderListener implements ChangeListener {
    public final TimelapsePanel target;

    public WeekendSliderListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onWeekendSliderChanged(event);
    }
}
