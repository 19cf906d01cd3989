/*
 * A background task that reacts to a file-selection property change. It disables the import button
 * on the event thread and starts the import for the first selected file.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.io.File;

import solvazo.SolvaZoApp;

public class FileSelectWorker extends BackgroundTask<String, Void> {

    public final ImportAction owner;

    public final PropertyChangeEvent event;

    @Override
    public String doInBackground() {
        solvazo.MainWindow.runOnEventThread(() -> owner.panel.importButton.setEnabled(false));
        // The event's new value must be a non-empty File[], and only element 0 is imported.
        owner.panel.startImportTask(((File[]) event.getNewValue())[0]);
        return SolvaZoApp.label("");
    }

    @Override
    public void done() {
    }

    public FileSelectWorker(ImportAction action, String text, String text2, boolean writing, PropertyChangeEvent evt) {
        super(text, text2, writing);
        owner = action;
        event = evt;
    }
}
