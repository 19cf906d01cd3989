/*
 * Each action event, such as a button press, becomes one call to the panel's stepWeekendSliderUp,
 * with the event passed on unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class WeekendRightButtonListener implements ActionListener {
    public final TimelapsePanel target;

    public WeekendRightButtonListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.stepWeekendSliderUp(event);
    }
}
