package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** The smoothing slider's listener of {@link DeflickerPanel} (not the one of the time-lapse settings). */
public class DeflickerSliderListener implements ChangeListener {
    public final DeflickerPanel target;

    @Override
    public void stateChanged(ChangeEvent e) {
        // Fires on every change, including while dragging, and the panel gets each one.
        target.sliderStateChanged(e);
    }

    public DeflickerSliderListener(DeflickerPanel target) {
        this.target = target;
    }
}
