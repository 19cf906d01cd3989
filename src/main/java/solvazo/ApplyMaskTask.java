/*
 * Background task that resets the mask on a set of photos, flags the photos whose mask actually
 * changed, then restores the main window's controls and asks the user whether to save. Table row
 * repaints and the keyframe panel update are posted to the event thread. The button re-enabling
 * and the option dialog run through invokeAndWait, so the answer is known before doInBackground
 * returns. Saving happens only when the dialog returns 0.
 */
package solvazo;

import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.DialogHelper;
import unnamed.MaskStrings;
import unnamed.ElementNames;
import unnamed.StatusStrings;

class ApplyMaskTask extends BackgroundTask<String, Void>
{
    final MainWindow owner;

    ApplyMaskTask(MainWindow owner, String title, String message, boolean flag) {
        super(title, message, flag);
        this.owner = owner;
    }

    @Override
    protected String doInBackground() {
        try {
            this.owner.showProgress(MaskStrings.decode(""), "", 0, 0);
            int[] rows;
            // A multi-row table selection takes precedence; with at most one row selected, the
            // window's row selection is used instead.
            if (this.owner.photoTable.getSelectedRowCount() > 1) {
                rows = this.owner.photoTable.getSelectedRows();
            } else {
                rows = this.owner.rowSelection.getRows();
            }
            this.owner.toolBar.getOverlayToggle().setSelected(false);
            // The collection's mask version is set to the default from settings before any photo
            // is reset.
            this.owner.getPhotos().setMaskVersion(LRTSettings.getInstance().defaultMaskVersion);
            for (int i = 0; i < rows.length; i++) {
                this.owner.showProgress(StatusStrings.decode(""), Messages.get(MaskStrings.decode("")), i, rows.length);
                solvazo.photo.Photo2 photo = this.owner.getPhotos().get(rows[i]);
                // Snapshot of the mask before it is reset, used to detect a change
                solvazo.photo.MaskState previousMask = new solvazo.photo.MaskState(photo.getMask().getLayers(), photo.getMask().getStrokes(), photo.getMask().getShapes(), photo.getMask().getStrokes(), photo.getMaskVersion());
                // The reset, the cleared name and the cleared cache give the photo a fresh mask;
                // comparing it with the snapshot then marks only photos whose mask really differs.
                photo.resetMask(this.owner.getPhotos(), false);
                photo.setMaskName((String) null);
                photo.clearMaskCache();
                // Copied to a final local so the anonymous Runnable captures this iteration's row.
                final int row = rows[i];
                if (!previousMask.matches(photo.getMask())) {
                    photo.markChanged(this.owner.getPhotos());
                }
                MainWindow.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        ((PhotoTableModel) ApplyMaskTask.this.owner.photoTable.getModel()).fireTableRowsUpdated(row, row);
                    }
                });
            }
        } catch (Throwable th) {
            try {
                AppLogger.logError(MaskStrings.decode(""), th);
            } catch (Throwable th2) {
                this.owner.showProgress(MaskStrings.decode(""), "", 0, 0);
                this.owner.refreshView();
                this.owner.setControlsEnabled(true);
                throw th2;
            }
        }
        // These steps run after the loop whether or not it threw, provided logging the error did
        // not itself fail.
        this.owner.showProgress(StatusStrings.decode(""), "", 0, 0);
        this.owner.refreshView();
        this.owner.setControlsEnabled(true);
        this.owner.repaintPreview();
        this.owner.getPhotos().getStatus().refresh();
        this.owner.updateChart();
        MainWindow.invokeLater(new Runnable() {
            @Override
            public void run() {
                ApplyMaskTask.this.owner.getKeyframePanel().update(SolvaZoMain.session.getSelection());
            }
        });
        this.owner.setProcessing(false);
        // Holder for the dialog result: it starts at -1, is written on the event thread and is
        // read here once invokeAndWait has returned.
        final ElementNames answer = new ElementNames(-1);
        MainWindow.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                ApplyMaskTask.this.owner.actionPanel.cancelButton.setEnabled(false);
                ApplyMaskTask.this.owner.wizardButton.setEnabled(true);
                ApplyMaskTask.this.owner.actionPanel.processButton.setEnabled(true);
                ApplyMaskTask.this.owner.actionPanel.previewButton.setEnabled(true);
                ApplyMaskTask.this.owner.actionPanel.renderButton.setEnabled(true);
                ApplyMaskTask.this.owner.actionPanel.exportButton.setEnabled(true);
                ApplyMaskTask.this.owner.playButton.setEnabled(true);
                ApplyMaskTask.this.owner.positionSlider.setEnabled(true);
                int choice = -1;
                answer.setResult(DialogHelper.showOptionDialog(ApplyMaskTask.this.owner, Messages.get(StatusStrings.decode("")), Messages.get(MaskStrings.decode("")), 0, 3, null, new String[]{Messages.get("YES"), Messages.get("")}, Messages.get("")));
            }
        });
        // Only 0, the first of the two options, leads to saveAll; any other answer returns without
        // saving.
        if (answer.getResult() != 0) {
            return StatusStrings.decode("");
        }
        this.owner.saveAll();
        return MaskStrings.decode("");
    }
}
