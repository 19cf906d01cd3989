/*
 * Background task that exports one photo through the main controller and then updates the window.
 * It either shows export progress over the whole photo list or only logs. It reports export
 * failures in a message dialog instead of rethrowing them. It then refreshes the full preview and
 * clears the progress display. For index -1 it queues a refresh task, unless the skip checkbox is
 * ticked.
 */
package solvazo;

import com.twelvemonkeys.planted.ProviderInfo;

import solvazo.photo.Photo;

import unnamed.BackgroundTask;
import unnamed.CaptionPool;

class ExportTask extends BackgroundTask<String, Void> {
        final MainWindow mainWindow;
        final boolean showDialog;
        final Photo photo;
        final int index;

        @Override
        protected String doInBackground() {
            // showDialog chooses between a progress display for the full photo list and a log line
            // only.
            if (showDialog) {
                mainWindow.showExportProgress(mainWindow.getPhotos(), false);
            } else {
                AppLogger.logWarning(CaptionPool.decode(""));
            }

            try {
                AppLogger.logWarning(ProviderInfo.l(""));
                mainWindow.main.exportPhoto(photo, index, false);
            } catch (Exception e) {
                mainWindow.showMessage(Messages.get(CaptionPool.decode("")),
                        Messages.get(ProviderInfo.l("")));
                AppLogger.logError(CaptionPool.decode(""), e);
            }

            if (mainWindow.isFullPreview()) {
                mainWindow.refreshPreview();
            }

            mainWindow.updateProgress(ProviderInfo.l(""), "", 0, 0);

            // A ticked skip box returns here, before any refresh is queued.
            if (mainWindow.skipRefreshCheckBox.isSelected()) {
                return CaptionPool.decode("");
            }

            // Only index -1 queues an ExportRefreshTask on the shared task queue. The new task is
            // also stored in mainWindow.refreshTask.
            if (index == -1) {
                MainWindow.taskQueue.submit(mainWindow.refreshTask = new ExportRefreshTask(this, ProviderInfo.l(""), null, true));
            }

            return CaptionPool.decode("");
        }

        ExportTask(MainWindow parent, String label, String indeterminateText, boolean cancelAndWait, boolean showDialog, Photo photo, int index) {
            super(label, indeterminateText, cancelAndWait);
            this.mainWindow = parent;
            this.showDialog = showDialog;
            this.photo = photo;
            this.index = index;
        }
    }
