/*
 * Passes every slider change event to the owning LabeledSliderPanel's onSliderChanged, so the
 * panel reacts to its own slider without subclassing a listener.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ChangeForwarder implements ChangeListener {

    public final LabeledSliderPanel target;

    @Override
    public void stateChanged(ChangeEvent ev) {
        this.target.onSliderChanged(ev);
    }

    public ChangeForwarder(LabeledSliderPanel target) {
        this.target = target;
    }
}
