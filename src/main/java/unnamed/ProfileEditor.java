package unnamed;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/** Edits a profile of the current photo in its table cell, handed to the main window's editProfile: the value is its name. */
public class ProfileEditor extends DefaultCellEditor {

    public ProfileEditor() {
        // A plain text field: the cell's value is edited as the profile's name.
        super(new JTextField());
    }
}
