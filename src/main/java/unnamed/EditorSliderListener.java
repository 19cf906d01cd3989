package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** The slider of {@link RangeCellEditor}'s popup writes its value into the text field. */
public class EditorSliderListener implements ChangeListener {
    public final RangeCellEditor editor;

    @Override
    public void stateChanged(ChangeEvent e) {
        Object value = editor.textField.getValue();
        // Write only where field and slider differ, so a slider set from the field leaves the
        // field's value alone.
        if (value instanceof Integer) {
            // Integers are compared as they are; other numbers are divided by the scale and
            // truncated: 2.57 with scale 0.1 matches slider 25.
            if (((Integer) value).intValue() != editor.slider.getValue())
                editor.textField.setValue(Integer.valueOf(editor.slider.getValue()));
        } else if (!(value instanceof Number)
                || (int) (((Number) value).doubleValue() / editor.slider.getScale()) != editor.slider.getValue()) {
            // only a move of the slider itself: the value the editor was opened with stays as it is
            editor.textField.setValue(Double.valueOf(editor.slider.getScaledValue()));
        }
    }

    public EditorSliderListener(RangeCellEditor editor) {
        this.editor = editor;
    }
}
