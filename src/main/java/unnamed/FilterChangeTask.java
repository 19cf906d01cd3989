package unnamed;

import java.io.File;

/** Counts the images of the source folder again when the search of sub folders is switched. */
public class FilterChangeTask extends BackgroundTask<String, Void> {
    public final ImportDialog owner;

    public FilterChangeTask(ImportDialog owner, String title, String message, boolean indeterminate) {
        super(title, message, indeterminate);
        this.owner = owner;
    }

    @Override
    public String doInBackground() {
        File folder = new File(owner.sourcePathField.getText());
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
