package solvazo;

import java.io.File;

import unnamed.BackgroundTask;

/**
 * Changes to the chosen folder once the cancelled refresh of the previous one has come to an end.
 */
class FolderChangeTask extends BackgroundTask<Void, Void>
{
    final FileSelectionListener listener;
    final File oldFile;
    final File newFile;

    FolderChangeTask(FileSelectionListener listener, String title, String message, boolean flag, File oldFile, File newFile) {
        super(title, message, flag);
        this.listener = listener;
        this.oldFile = oldFile;
        this.newFile = newFile;
    }

    @Override
    protected Void doInBackground() throws Exception {
        // Polls every 100 ms until there is no refresh task or it is done; an interrupt ends the
        // wait with an exception.
        while (listener.window.refreshTask != null && !listener.window.refreshTask.isDone()) {
            Thread.sleep(100L);
        }
        return null;
    }

    @Override
    protected void done() {
        // The folder is applied without looking at how the wait ended.
        listener.window.applyFolder(oldFile, newFile);
    }
}
