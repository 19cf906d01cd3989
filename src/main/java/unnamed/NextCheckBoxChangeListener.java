package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class NextCheckBoxChangeListener implements ChangeListener {
    public final TimelapsePanel target;

    public NextCheckBoxChangeListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onNextCheckBoxStateChanged(event);
    }
}
