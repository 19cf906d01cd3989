package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class NextOffsetSliderListener implements ChangeListener {
    public final TimelapsePanel target;

    public NextOffsetSliderListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onNextCheckOffsetChanged(event);
    }
}
