/*
 * Background task that re-reads metadata for every photo in a list while keeping each photo's
 * temperature, tint and shift, and applies a suffix when one is given. It then writes metadata for
 * the window's photos and flags the photos whose mask differs from the mask held before the
 * re-read. Progress and table row updates are posted as it goes, and the loop stops early on
 * interrupt or cancellation. Afterwards, done resets the progress display and submits a render
 * worker to the shared render executor.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.MetadataStrings;
import unnamed.UpdateStrings;

class UpdateMetadataTask extends BackgroundTask<String, Void>
{
    final String suffix;
    final MainWindow owner;
    final solvazo.photo.Photo photos;

    UpdateMetadataTask(MainWindow owner, String title, String message, boolean flag, solvazo.photo.Photo ph, String str) {
        super(title, message, flag);
        this.owner = owner;
        this.photos = ph;
        this.suffix = str;
    }

    @Override
    protected String doInBackground() {
        try {
            this.owner.showProgress(UpdateStrings.decode((Object) ""), "", 0, 0);
            boolean isUpdateMetadata = false;
            // Sized to the starting list length, which bounds every later index because the list
            // only shrinks.
            solvazo.photo.MaskState masks[] = new solvazo.photo.MaskState[this.photos.size()];
            for (int ii = 0; ii < this.photos.size() && !Thread.currentThread().isInterrupted() && !isCancelled(); ii++) {
                solvazo.photo.Photo2 photo = this.photos.get(ii);
                File pfile = photo.getFile();
                if (!pfile.exists()) {
                    // Photos whose file is gone are dropped from the list
                    this.photos.remove(ii);
                    // Stepping back keeps the photo that slid into this index from being skipped;
                    // for example, removing index 2 of 5 means index 2 is checked again.
                    ii--;
                } else {
                    // Read before readMetadata and restored right after it, so the re-read leaves
                    // these three values as they were.
                    Double temp = photo.getTemperature();
                    Double tint = photo.getTint();
                    Double shift = photo.getShift();
                    // After removals at the front, the first photo still present becomes the
                    // reference file.
                    if (ii == 0) {
                        this.photos.setReferenceFile(pfile);
                    }
                    // Stored before readMetadata so that the second pass can compare the mask
                    // before and after the re-read.
                    masks[ii] = photo.getMask();
                    this.owner.main.readMetadata(this.owner.getPhotos(), pfile, photo);
                    photo.setTemperature(temp);
                    photo.setTint(tint);
                    photo.setShift(shift);
                    if (this.suffix != null) {
                        photo.setSuffix(this.suffix);
                    }
                    this.owner.showProgress(MetadataStrings.decode(""), Messages.get(UpdateStrings.decode((Object) "")), ii, this.owner.getPhotos().size());
                    final int ii2 = ii;
                    MainWindow.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            ((PhotoTableModel) UpdateMetadataTask.this.owner.photoTable.getModel()).fireTableRowsUpdated(ii2, ii2);
                        }
                    });
                    this.owner.repaintPreview();
                }
            }
            this.owner.writeMetadata(false, this.owner.getPhotos());
            for (int ii3 = 0; ii3 < this.photos.size(); ii3++) {
                solvazo.photo.Photo2 photo2 = this.photos.get(ii3);
                this.owner.showProgress(MetadataStrings.decode(""), Messages.get(UpdateStrings.decode((Object) "")), ii3, this.owner.getPhotos().size());
                // A photo is marked changed only when both masks exist and differ; any null skips
                // it.
                if (!(photo2 == null || photo2.getMask() == null || masks == null || masks[ii3] == null || photo2.getMask().matches(masks[ii3]))) {
                    this.photos.get(ii3).markChanged(this.owner.getPhotos());
                    isUpdateMetadata = true;
                }
            }
            this.owner.getPhotos().finishLoading();
            this.owner.updateStatus();
        } catch (Throwable error) {
            // Any failure is logged and the task still returns its result string.
            AppLogger.logError(MetadataStrings.decode(""), error);
        }
        return UpdateStrings.decode((Object) "");
    }

    @Override
    protected void done() {
        this.owner.showProgress(MetadataStrings.decode(""), "", 0, 0);
        this.owner.refreshView();
        // A new render worker replaces the window's current one and is queued on the shared render
        // executor.
        this.owner.renderWorker = new RenderWorker2(this, UpdateStrings.decode((Object) ""), Messages.get(MetadataStrings.decode("")), true);
        MainWindow.renderExecutor.submit(this.owner.renderWorker);
        this.owner.updateButtons();
        this.owner.setModified(false);
        this.owner.refreshChart();
    }
}
