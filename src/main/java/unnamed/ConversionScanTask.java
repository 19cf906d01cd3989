package unnamed;

import java.io.File;

/** Counts the images of the source folder before a conversion starts on a folder not counted yet. */
public class ConversionScanTask extends BackgroundTask<String, Void> {
    public final ImportDialog owner;

    public ConversionScanTask(ImportDialog owner, String title, String message, boolean indeterminate) {
        super(title, message, indeterminate);
        this.owner = owner;
    }

    @Override
    public String doInBackground() {
        File folder = new File(owner.sourcePathField.getText());
        // A path that is not a folder yields null, and the busy state is never set.
        if (!folder.isDirectory()) {
            return null;
        }
        owner.setBusy(true);
        try {
            owner.scanFolder(folder);
        } finally {
            owner.setBusy(false);
        }
        return folder.getPath();
    }
}
