package solvazo;

import unnamed.BackgroundTask;

/** After the export of the whole sequence: re-reads the table from the frames' written settings, keeping the selection. */
class ExportRefreshTask extends BackgroundTask<String, Void> {
    final ExportTask owner;

    ExportRefreshTask(ExportTask owner, String label, String indeterminateText, boolean cancelAndWait) {
        super(label, indeterminateText, cancelAndWait);
        this.owner = owner;
    }

    @Override
    protected String doInBackground() {
        // Runs on the worker thread; true asks reloadFolder to select the same row again
        // afterwards.
        owner.mainWindow.reloadFolder(true);
        return "";
    }
}
