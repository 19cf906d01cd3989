/*
 * Starts a fresh folder scan whenever the import dialog's file chooser moves to a directory or
 * selects one. The listener shares the owner's task field: any scan still running is cancelled,
 * and the new InitialScanTask is stored there and submitted to the application's task queue.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;

/** A folder chosen in the import source chooser is shown and counted. */
public class SourceChooserListener implements PropertyChangeListener {
    public final ImportDialog owner;

    public SourceChooserListener(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        String property = e.getPropertyName();
        if (!JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(property) && !JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(property)) {
            return;
        }
        // Events whose new value is not a File, or is a File that is not a directory, are ignored.
        if (!(e.getNewValue() instanceof File) || !((File) e.getNewValue()).isDirectory()) {
            return;
        }
        if (owner.task != null && !owner.task.isDone()) {
            owner.task.cancel(true);
        }
        owner.task = new InitialScanTask(owner, "", null, false);
        owner.app.taskQueue.submit(owner.task);
    }
}
