/*
 * Forwards each item state change, with its event unchanged, to onCheckBoxChanged of the panel
 * passed to the constructor.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ToggleListenerThree implements ItemListener {
    public final TimeRangePanel target;

    public ToggleListenerThree(TimeRangePanel target) {
        this.target = target;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        target.onCheckBoxChanged(event);
    }
}
