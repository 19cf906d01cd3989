package solvazo;

import java.io.File;

import unnamed.BackgroundTask;

/** Converts the frames of one folder and gives them their new names, in the background. */
class SingleFolderTask extends BackgroundTask<String, Void> {
    final FolderProcessor owner;
    final File folder;

    SingleFolderTask(FolderProcessor owner, String label, String message, boolean indeterminate, File folder) {
        super(label, message, indeterminate);
        this.owner = owner;
        this.folder = folder;
    }

    @Override
    protected String doInBackground() {
        owner.convertAndRenameFiles(folder, this);
        return "";
    }

    @Override
    protected void done() {
        // Reselects the folder once the conversion and renaming have ended.
        owner.controller.selectFolder(folder, false);
    }
}
