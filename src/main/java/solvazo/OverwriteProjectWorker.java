/*
 * Deletes the owner's project folder with its contents in the background, exports the photos into
 * that folder and returns its name; when done, the frame's progress is set to empty values and its
 * status updated.
 */
package solvazo;

import java.io.File;

import solvazo.photo.PhotoList;

import unnamed.BackgroundTask;

/** Writes the sequence over the project it was opened from. */
class OverwriteProjectWorker extends BackgroundTask<String, Void> {
    final ControlPanel owner;

    final PhotoList photos;

    @Override
    protected String doInBackground() {
        File folder = owner.projectFolder;
        // Without a project folder nothing is deleted or written, and the result is an empty
        // string.
        if (folder == null) {
            return "";
        }
        // Deleting first keeps files of the old project out of the new export.
        owner.deleteRecursively(folder);
        owner.exportPhotos(folder);
        return folder.getName();
    }

    @Override
    protected void done() {
        owner.frame.setProgress("", "", 0, 0);
        owner.frame.updateStatus();
    }

    OverwriteProjectWorker(ControlPanel owner, String label, String message, boolean indeterminate, PhotoList photos) {
        super(label, message, indeterminate);
        this.owner = owner;

        this.photos = photos;
    }
}
