/*
 * A background task that turns off interaction on the main window and then opens the given folder,
 * forced or not.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.Labels4;

class RefreshWorker extends BackgroundTask<String, Void> {
    final MainWindow owner;

    final String folder;
    final boolean force;

    @Override
    protected String doInBackground() {
        // Interaction is switched off before the folder opens, and nothing in this class switches
        // it back on.
        owner.setInteractive(false);

        owner.openFolder(folder, force);

        return Labels4.decode("");
    }

    RefreshWorker(MainWindow owner, String label, String message, boolean indeterminate, String folder, boolean force) {
        super(label, message, indeterminate);
        this.owner = owner;

        this.folder = folder;
        this.force = force;
    }
}
