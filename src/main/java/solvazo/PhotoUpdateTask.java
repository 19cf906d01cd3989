/*
 * Background task that applies the given edit settings to one photo and logs any failure instead
 * of letting it escape. Then, whether or not the settings were applied, it repaints the preview,
 * clears the progress display and sets the session status panel to mode 1.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.StringLookupA;
import unnamed.VectorStore;

class PhotoUpdateTask extends BackgroundTask<String, Void>
{
    final MainWindow owner;
    final VectorStore editSettings;
    final solvazo.photo.Photo photo;

    @Override
    protected String doInBackground() {
        try {
            this.owner.main.applySettings(photo, editSettings, -1, false);
        } catch (Throwable error) {
            AppLogger.logError(ControlPanel.decode(""), error);
        }
        this.owner.repaintPreview();
        this.owner.showProgress(StringLookupA.decode(""), "", 0, 0);
        this.owner.main.session.getStatusPanel().setMode(1);
        return ControlPanel.decode("");
    }

    PhotoUpdateTask(MainWindow owner, String title, String message, boolean flag, solvazo.photo.Photo ph, VectorStore v) {
        super(title, message, flag);
        this.owner = owner;
        this.photo = ph;
        this.editSettings = v;
    }
}
