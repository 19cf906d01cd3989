/*
 * Binds a JSlider to one develop setting of the exposure editor. configure sets the slider range
 * from the descriptor. stateChanged only mirrors the value in the label while dragging, and
 * sliderReleased passes the value to the editor panel once the mouse is released. applyValue moves
 * the slider when the value changes elsewhere.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;

/**
 * A develop value of the editor on a plain slider, within the bounds of its setting.
 */
public class NumericField extends ValueEditorBase implements ValueReceiver {

    public NumericField() {
        component = new JSlider();
    }

    @Override
    public void configure(String label, String key, ExposureEditorPanel panel, int defaultValue) {
        super.configure(label, key, panel, defaultValue);
        // Without a descriptor, the slider keeps JSlider's default range.
        if (descriptor != null) {
            getValueSlider().setMinimum((int) descriptor.getMin());
            getValueSlider().setMaximum((int) descriptor.getMax());
        }
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        valueLabel.setText("" + ((JSlider) event.getSource()).getValue());
    }

    @Override
    public void sliderReleased(MouseEvent event) {
        JSlider source = (JSlider) event.getSource();
        // Comparing against lastValue skips the panel call when the slider is released at the
        // value it already had.
        if (source.getValue() != lastValue) {
            lastValue = source.getValue();
            editorPanel.applyValue(descriptor, source.getValue());
        }
    }

    @Override
    public void applyValue(Object value) {
        // Anything that is not a Number is ignored, and intValue truncates fractions.
        if (value instanceof Number) {
            getValueSlider().setValue(((Number) value).intValue());
        }
    }
}
