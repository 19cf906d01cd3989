package unnamed;

import java.io.File;

/**
 * Runs when the import dialog opens and when another source folder is chosen: shows the first image of the folder
 * the source chooser points at and counts the images below it.
 */
public class InitialScanTask extends BackgroundTask<String, Void> {
    public final ImportDialog owner;

    public InitialScanTask(ImportDialog owner, String title, String message, boolean indeterminate) {
        super(title, message, indeterminate);
        this.owner = owner;
    }

    @Override
    public String doInBackground() {
        File folder = owner.getSourceChooser().getSelectedFile();
        // If the selection is a plain file or there is none, the chooser's current directory is
        // used instead.
        if (folder == null || !folder.isDirectory()) {
            folder = owner.getSourceChooser().getCurrentDirectory();
        }
        if (folder == null) {
            // Null means nothing was scanned.
            return null;
        }
        // Busy is cleared in finally so that a failing preview doesn't leave the dialog busy.
        owner.setBusy(true);
        try {
            owner.previewFile(folder);
        } finally {
            owner.setBusy(false);
        }
        // Returns the path of the folder that was actually scanned.
        return folder.getPath();
    }
}
