/*
 * A background task that processes a folder sequence into the output folder with the given
 * recursion, force and export flags. In done() it then releases the folder, reports completion and
 * resets the status line. Completion is announced only when the shared job queue is idle: not
 * running, with nothing pending and not cancelled.
 */
package solvazo;

import com.twelvemonkeys.util.NullMap;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.FileMetadata;

class ProjectSaveWorker extends BackgroundTask<String, Void> {
    final FolderProcessor owner;

    final String title;
    final boolean exportAll;
    final File output;
    final boolean recursive;
    final boolean force;

    @Override
    protected void done() {
        owner.controller.setFolderBusy(output, false);

        if (!owner.controller.jobQueue.isActive() && owner.controller.jobQueue.pendingCount() == 0 && !owner.controller.jobQueue.isCancelled())
            SolvaZoMain.mainFrame.notifyFinished();

        if (exportAll) {
            FileMetadata.writeValue(output, NullMap.l(""), de.schlichtherle.xml.nUl.l(""));
        }

        owner.controller.updateStatus(title, "", 0, 0);
    }

    @Override
    protected String doInBackground() {
        // The arguments go in the order title, output, recursive, force, exportAll, which differs
        // from the constructor's parameter order.
        owner.processFolderSequence(title, output, recursive, force, exportAll);

        return de.schlichtherle.xml.nUl.l("");
    }

    ProjectSaveWorker(FolderProcessor owner, String label, String message, boolean indeterminate, String title, File output, boolean recursive, boolean force, boolean exportAll) {
        super(label, message, indeterminate);
        this.owner = owner;

        this.title = title;
        this.output = output;
        this.recursive = recursive;
        this.force = force;
        this.exportAll = exportAll;
    }
}
