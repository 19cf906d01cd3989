/*
 * Hands each item event of the check box, whether selected or deselected, to the panel's
 * onWeekendCheckToggled with the event unchanged.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class WeekendCheckBoxItemListener implements ItemListener {
    public final TimelapsePanel target;

    public WeekendCheckBoxItemListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        target.onWeekendCheckToggled(event);
    }
}
