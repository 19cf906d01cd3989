package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class NextCheckBoxItemListener implements ItemListener {
    public final TimelapsePanel target;

    public NextCheckBoxItemListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        target.onNextCheckToggled(event);
    }
}
