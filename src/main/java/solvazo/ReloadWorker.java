/*
 * A background task that reloads a folder into the panel's current sequence and then rebuilds the
 * main window from it. The view and layout are refreshed, the panel's state is reapplied and the
 * first row is selected, with progress messages before and after.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.StringDecryptor;
import unnamed.StringLookupA;

class ReloadWorker extends BackgroundTask<String, Void> {
    final ControlPanel owner;

    final File file;

    @Override
    protected String doInBackground() {
        // Each step calls getSequence() again rather than holding one reference.
        owner.loadFolder(file, owner.mainWindow.getSequence());

        owner.mainWindow.showProgress(StringDecryptor.decode(""), "", 0, 0);
        SolvaZoMain.reloadFolder(file, owner.mainWindow.getSequence(), false);
        owner.mainWindow.refreshView(true, true, owner.mainWindow.getSequence(), false);
        owner.mainWindow.refreshLayout();

        owner.mainWindow.applyState(owner.getState());

        MainWindow.runOnUiThread(() -> owner.mainWindow.getTable().getSelectionModel().setSelectionInterval(0, 0));

        owner.mainWindow.showProgress(StringLookupA.decode(""), "", 0, 0);

        return StringDecryptor.decode("");
    }

    /**
     * This empty override runs nothing on completion, so, unlike the other workers here, this task
     * clears no busy flag.
     */
    @Override
    protected void done() {
    }

    ReloadWorker(ControlPanel owner, String label, String message, boolean indeterminate, File file) {
        super(label, message, indeterminate);
        this.owner = owner;

        this.file = file;
    }
}
