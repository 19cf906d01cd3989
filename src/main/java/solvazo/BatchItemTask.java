/*
 * Loads one file of a folder's file list into a shared sequence as a frame and then moves the
 * folder's progress on. The constructor fixes which file, sequence and folder the task handles.
 * doInBackground reaches the loading and the progress line through the owning FolderProcessor's
 * controller.
 */
package solvazo;

import java.io.File;

import solvazo.photo.Photo;
import solvazo.photo.Photo2;
import unnamed.BackgroundTask;

/** Loads one frame of a folder's sequence into the sequence and reports the progress of the folder. */
class BatchItemTask extends BackgroundTask<String, Void> {
    final FolderProcessor owner;
    final File[] files;
    final int index;
    final Photo photos;
    final boolean loadOnly;
    final boolean markDone;
    final boolean overwrite;
    final String group;
    final String message;
    final File folder;
    final int total;

    BatchItemTask(FolderProcessor owner, String label, String text, boolean indeterminate, File[] files, int index,
            Photo photos, boolean loadOnly, boolean markDone, boolean overwrite, String group, String message,
            File folder, int total) {
        super(label, text, indeterminate);
        this.owner = owner;
        this.files = files;
        this.index = index;
        this.photos = photos;
        this.loadOnly = loadOnly;
        this.markDone = markDone;
        this.overwrite = overwrite;
        this.group = group;
        this.message = message;
        this.folder = folder;
        this.total = total;
    }

    @Override
    protected String doInBackground() {
        // A task that was cancelled or interrupted before it started loads nothing and reports no
        // progress.
        if (isCancelled() || Thread.currentThread().isInterrupted()) {
            return "";
        }
        Photo2 photo = owner.controller.main.loadPhoto(photos, files[index], null);
        // When loadPhoto returns null the file is skipped, but the progress below still counts it.
        if (photo != null) {
            photos.add(photo);
        }
        // The index is zero-based, so the file at index 4 of 10 reports 5 of 10. The folder's name
        // follows the message.
        owner.controller.setProgress(group, message + folder.getName(), index + 1, total);
        return "";
    }
}
