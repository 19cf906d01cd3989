/*
 * Registered as a change listener, it rewrites the label on each change event, reading the slider
 * it holds rather than the event source.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// Shows the slider's value in the label
public class SliderLabelUpdater implements ChangeListener {
    public final JSlider slider;
    public final JLabel label;

    public SliderLabelUpdater(JSlider slider, JLabel label) {
        this.slider = slider;
        this.label = label;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        // Concatenating with the empty string gives the int's decimal text.
        label.setText("" + slider.getValue());
    }
}
