package unnamed;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/** Edits a field of the current photo in its table cell, handed to the main window's editFields: the value is a number. */
public class FieldEditor extends DefaultCellEditor {

    public FieldEditor() {
        super(new JTextField());
    }

    /** A text that is no number ends nothing: the edit goes on. */
    @Override
    public boolean stopCellEditing() {
        try {
            // The parent's value is parsed here because this class's getCellEditorValue would
            // throw on bad text. Surrounding spaces are ignored; "NaN" and "Infinity" also pass.
            Double.valueOf(super.getCellEditorValue().toString().trim());
        } catch (NumberFormatException e) {
            return false;
        }
        return super.stopCellEditing();
    }

    @Override
    public Object getCellEditorValue() {
        return Double.valueOf(super.getCellEditorValue().toString().trim());
    }
}
