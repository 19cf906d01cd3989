/*
 * Watches the file chooser's directory and selection changes and makes the newly chosen folder the
 * dialog's destination.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;

/** A folder chosen in the import destination chooser becomes the destination. */
public class DestChooserListener implements PropertyChangeListener {
    public final ImportDialog owner;

    public DestChooserListener(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        String property = e.getPropertyName();
        // All other chooser properties are ignored.
        if (!JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(property) && !JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(property)) {
            return;
        }
        // The instanceof test also rejects null, and isDirectory is false for plain files and
        // missing paths, so only an existing folder becomes the destination.
        if (e.getNewValue() instanceof File && ((File) e.getNewValue()).isDirectory()) {
            owner.setDestination((File) e.getNewValue());
        }
    }
}
