/*
 * Forwards each item-state change it receives to TimelapsePanel.onDayCheckToggled, unchanged, and
 * keeps no state of its own.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class DayCheckBoxItemListener implements ItemListener {
    public final TimelapsePanel target;

    public DayCheckBoxItemListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        target.onDayCheckToggled(event);
    }
}
