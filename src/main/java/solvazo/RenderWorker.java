/*
 * A background task that renders the deflickered photos into an output file. On completion it
 * releases the folder, announces success if the job queue is idle, and writes metadata to the
 * output. Metadata is skipped only on cancellation, so a failed render is still tagged. When
 * enabled, the duration value is read back from the file and rewritten in formatted form.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.DeflickerDialog;
import unnamed.FileMetadata;
import unnamed.MessageKey2;
import unnamed.RenderText;

class RenderWorker extends BackgroundTask<String, Void> {
    final FolderProcessor owner;

    final File outputFile;
    final float frameRate;
    final int quality;
    final int height;
    final int frameCount;
    final boolean overwrite;
    /**
     * Set in doInBackground when deflickerPhotos returns false, and read in done() to suppress the
     * finished notice.
     */
    boolean failed = false;
    final DeflickerDialog options;

    RenderWorker(FolderProcessor owner, String label, String message, boolean indeterminate, File outputFile, float frameRate, int quality, int height, int frameCount, boolean overwrite, DeflickerDialog options) {
        super(label, message, indeterminate);
        this.owner = owner;

        this.outputFile = outputFile;
        this.frameRate = frameRate;
        this.quality = quality;
        this.height = height;
        this.frameCount = frameCount;
        this.overwrite = overwrite;

        this.options = options;
    }

    @Override
    protected String doInBackground() {
        failed = !owner.deflickerPhotos(outputFile, this, frameRate, quality, height, frameCount, overwrite);

        return RenderText.decode("");
    }

    @Override
    protected void done() {
        owner.controller.setFolderBusy(outputFile, false);

        if (!owner.controller.jobQueue.isActive() && owner.controller.jobQueue.pendingCount() == 0 && !failed && !owner.controller.jobQueue.isCancelled())
            SolvaZoMain.mainFrame.notifyFinished();

        if (!owner.controller.jobQueue.isCancelled()) {
            FileMetadata.writeValue(outputFile, MessageKey2.decode(""), RenderText.decode(""));
            if (options.isTaggingEnabled()) {
                FileMetadata.writeValue(outputFile, MessageKey2.decode(""), RenderText.decode(""));
            }

            if (options.isDurationEnabled()) {

                // A missing or non-numeric value, e.g. null or "12.5", makes parseInt throw and
                // leaves 0, which formatDuration then receives.
                String durationInSeconds = FileMetadata.readValue(outputFile, MessageKey2.decode(""));
                int durationI = 0;
                try {
                    durationI = Integer.parseInt(durationInSeconds);
                } catch (NumberFormatException nfEx) {
                    // keep 0 if the stored value is not a number
                }

                FileMetadata.writeValue(outputFile, RenderText.decode(""), "" + owner.controller.formatDuration(durationI));
            }
        }

        // The status reset runs last, whatever the cancellation or failure state.
        owner.controller.updateStatus(MessageKey2.decode(""), "", 0, 0);
    }
}
