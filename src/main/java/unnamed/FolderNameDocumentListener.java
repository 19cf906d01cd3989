package unnamed;

import java.awt.Color;
import java.io.File;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Marks the name of the new sub folder in red while it holds a path separator, which a folder name cannot. */
public class FolderNameDocumentListener implements DocumentListener {
    public final JTextField field;
    private final Color normal;

    public FolderNameDocumentListener(JTextField field) {
        this.field = field;
        // The colour at construction is what the field returns to once the name is valid again.
        this.normal = field.getForeground();
    }

    private void check() {
        String name = field.getText();
        // Both the platform separator and '/' are refused, so on Windows both '\' and '/' turn the
        // name red.
        boolean invalid = name.indexOf(File.separatorChar) >= 0 || name.indexOf('/') >= 0;
        field.setForeground(invalid ? Color.RED : normal);
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        check();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        check();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        check();
    }
}
