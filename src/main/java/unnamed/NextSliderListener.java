package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class NextSliderListener implements ChangeListener {
    public final TimelapsePanel target;

    public NextSliderListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        target.onNextSliderChanged(event);
    }
}
