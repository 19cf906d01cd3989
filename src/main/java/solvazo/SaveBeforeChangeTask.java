/*
 * Saves everything through the window's saveAll in the background, then in done clears the
 * window's saving state and applies the change from oldFile to newFile.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;

/**
 * Saves the open folder's changes, then changes to the chosen folder.
 */
class SaveBeforeChangeTask extends BackgroundTask<Void, Void>
{
    final FileSelectionListener listener;
    final File oldFile;
    final File newFile;

    SaveBeforeChangeTask(FileSelectionListener listener, String title, String message, boolean flag, File oldFile, File newFile) {
        super(title, message, flag);
        this.listener = listener;
        this.oldFile = oldFile;
        this.newFile = newFile;
    }

    @Override
    protected Void doInBackground() {
        // The save runs here, not on the event thread, so the window stays responsive while the
        // folder is written.
        listener.window.saveAll();
        return null;
    }

    @Override
    protected void done() {
        // The saving flag is cleared before the new folder is applied.
        listener.window.setSaving(false);
        listener.window.applyFolder(oldFile, newFile);
    }
}
