package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A value control whose editor component is set by the subclass: the slider moves show the value, a release hands it
 * to the editor panel, a value read from a frame is applied to the component.
 */
public abstract class ValueEditorBase extends ValueControl implements ChangeListener {
    public JComponent component;
    public ExposureEditorPanel editorPanel;
    public Metric descriptor;
    /**
     * Set once, when the object is built, to the valueField present then; a later reassignment of
     * valueField does not reach this field.
     */
    public final JTextField valueLabel = valueField;

    public JComponent getEditorComponent() {
        return component;
    }

    public JSlider getValueSlider() {
        return (JSlider) component;
    }

    @Override
    public void setup(String label, String key, ExposureEditorPanel panel, int defaultValue) {
        configure(label, key, panel, defaultValue);
    }

    public void configure(String label, String key, ExposureEditorPanel panel, int defaultValue) {
        // component must already hold the JSlider. slider is taken from it before init runs.
        slider = (JSlider) component;
        init(label, key, panel, defaultValue);
        // Read after init, so these fields take whatever init left in listener and metric.
        editorPanel = listener;
        descriptor = metric;
    }

    public abstract void applyValue(Object value);

    public abstract void sliderReleased(MouseEvent event);

    @Override
    public void onValue(Object value) {
        applyValue(value);
    }

    @Override
    public void onMouse(MouseEvent event) {
        sliderReleased(event);
    }

    @Override
    public void onSliderChanged(ChangeEvent event) {
        stateChanged(event);
    }
}
