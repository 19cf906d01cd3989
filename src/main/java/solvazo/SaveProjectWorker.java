/*
 * Exports the sequence to the given file through the control panel's exportPhotos in the
 * background and returns the file's name; done then clears the progress display and refreshes the
 * status line.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;

/** Saves the sequence as a new project (a snapshot) in the project folder. */
class SaveProjectWorker extends BackgroundTask<String, Void> {
    final ControlPanel owner;

    final File file;

    @Override
    protected String doInBackground() {
        owner.exportPhotos(file);
        return file.getName();
    }

    @Override
    protected void done() {
        // A step and total of 0 clear the progress bar, as the preview loader does after its loop.
        owner.frame.setProgress("", "", 0, 0);
        owner.frame.updateStatus();
    }

    SaveProjectWorker(ControlPanel owner, String label, String message, boolean indeterminate, File file) {
        super(label, message, indeterminate);
        this.owner = owner;

        this.file = file;
    }
}
