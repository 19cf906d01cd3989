/*
 * A background task that runs the owner's folder-sequence processing for one folder with all three
 * flags set to true, then clears that folder's busy mark.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.LoadText;

class ImageLoadWorker extends BackgroundTask<String, Void> {
    final FolderProcessor owner;

    final String name;
    final File file;

    @Override
    protected String doInBackground() {
        owner.processFolderSequence(name, file, true, true, true);
        // The mark is cleared only after processing returns, so the folder stays marked busy for
        // the whole run.
        owner.controller.setFolderBusy(file, false);
        return LoadText.decode("");
    }

    ImageLoadWorker(FolderProcessor owner, String label, String message, boolean indeterminate, String name, File file) {
        super(label, message, indeterminate);
        this.owner = owner;

        this.name = name;
        this.file = file;
    }
}
