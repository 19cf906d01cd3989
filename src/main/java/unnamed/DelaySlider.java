/*
 * Edits a delay through a labelled slider: dragging only updates the value label, releasing
 * applies the value to the editor panel when it differs from the last one applied, and configure
 * swaps the built-in 2000 to 50000 range for the descriptor's bounds.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.event.ChangeEvent;

public class DelaySlider extends ValueEditorBase implements ValueReceiver {

    private static final int DEFAULT_DELAY = 5000;

    public DelaySlider() {
        component = new LabelledSlider();
        ((LabelledSlider) component).setMinimum(2000);
        ((LabelledSlider) component).setMaximum(50000);
        ((LabelledSlider) component).setValue(DEFAULT_DELAY);
    }

    @Override
    public void stateChanged(ChangeEvent changeEvent) {
        LabelledSlider slider;
        // Events that arrive before configure has set a panel and descriptor only move the slider.
        if ((editorPanel == null) || (descriptor == null)) return;

        slider = (LabelledSlider) changeEvent.getSource();
        valueLabel.setText("" + slider.getValue());
    }

    @Override
    public void sliderReleased(MouseEvent mouseEvent) {
        LabelledSlider slider = (LabelledSlider) mouseEvent.getSource();

        // Comparing with lastValue keeps a release at the same position from applying the value
        // again.
        if (slider.getValue() != lastValue) {

            lastValue = slider.getValue();
            editorPanel.applyValue(descriptor, ((LabelledSlider) mouseEvent.getSource()).
                    getValue());
        }
    }

    @Override
    public void applyValue(Object value) {
        // Doubles are truncated, so 2500.9 shows as 2500; values of other types leave the slider
        // where it is.
        if (value instanceof Double)
            ((LabelledSlider) component).setValue(((Double) value).
                    intValue());
        else if (value instanceof Integer)
            ((LabelledSlider) component).setValue(((Integer) value).
                    intValue());

    }

    @Override
    public void configure(String d2VDescriptor, String d2VClassArg, ExposureEditorPanel exposureEditorPanel, int index) {
        super.configure(d2VDescriptor, d2VClassArg, exposureEditorPanel, index);
        final LabelledSlider slider = (LabelledSlider) getEditorComponent();
        if (descriptor == null) return; // its blank setting name finds no setting: the slider keeps its own range
        // refresh runs first so the bounds read next are current; fractional bounds are truncated
        // by the int casts.
        descriptor.refresh();
        final double lowerBounds = descriptor.getMin();
        final double upperBounds = descriptor.getMax();
        slider.setMajorTickSpacing(1000);
        slider.setMinorTickSpacing(500);
        slider.setMaximum((int) upperBounds);
        slider.setMinimum((int) lowerBounds);
    }
}
