/*
 * Clears, smooths and recomputes per-photo luminance corrections for rows of the photo table held
 * by the inherited model. applyRows wipes offset, deviation and smoothed luminance and asks the
 * model to recompute, while applyPending hands the work to a DeflickerTask on the main window's
 * executor. configure cuts the selection into batches where photos of mode 2 or 3 meet, and passes
 * each batch longer than two rows to applyCorrection. applyCorrection reads the smoothing factor
 * from the settings singleton and calls applyCorrectionAt, which smooths the luminance series, may
 * store it, and sets each photo's deviation from its reference luminance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import solvazo.MainWindow;
import solvazo.LoessSmoother;
import solvazo.StringCipher;
import unnamed.TextResources;
import solvazo.photo.Photo;
import solvazo.photo.PhotoList;
import solvazo.settings.LRTSettings;

public class DeflickerOperation extends DeflickerAction {
    @Override
    public boolean isEligible(Photo photos) {
        return photos.isComplete();
    }

    @Override
    public void applyRows(int[] rows) {
        assert (!isDisabled()) : StringCipher.decode("");
        // When fewer than two rows are passed in, the current table selection is used instead.
        if (rows.length < 2)
            rows = model.getTableModel().getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
            final Photo photo = model.getPhotos().get(rows[i]);
            photo.setOffset(0d);
            photo.setDeviation((BoxedValue) null);
            photo.setSmoothedLuminance((Double) null);
            model.getTableModel().fireTableRowsUpdated(rows[i], rows[i]);
        }
        model.recompute();
        model.refresh();
    }

    @Override
    public void applyPending() {
        assert (!isDisabled()) : LabelCodec.decode("");
        final BackgroundTask task =
            new DeflickerTask(this, StringCipher.decode(""),
                                            TextResources.get(LabelCodec.decode("")), true);
        MainWindow.taskExecutor.execute(task);
    }

    @Override
    public void applyCorrectionAt(int[] rows, boolean clamp,
                                   boolean commit, Photo photos,
                                   double deflickerSmoothingFactor) {
        assert (!isDisabled()) : StringCipher.decode("");
        if (rows.length < 2)
            rows = model.getTableModel().getSelectedRows();
        // A photo with no luminance leaves its slot at Java's default 0.0, so the series always
        // has one value per row.
        double[] inputSeries = new double[rows.length];
        for (int j = 0; j < rows.length; j++) {
            final Double luma = photos.get(rows[j]).getLuminance();
            if (luma != null) {
                inputSeries[j] = luma;
                model.getTableModel().fireTableRowsUpdated(j, j);
            }
        }

        final double[] smoothedSeries;
        // Clamp is checked first and flattens the series to its average. Otherwise fewer than
        // eight values, for example five rows, get linear filling, and eight or more go through
        // loess with the given smoothing factor.
        if (clamp) {
            smoothedSeries = LoessSmoother.flattenToAverage(inputSeries);
        }
        else if (inputSeries.length < 8) {
            smoothedSeries = LoessSmoother.fillLinear(inputSeries);
        }
        else {
            smoothedSeries = LoessSmoother.loessSmooth(photos.size(), rows, inputSeries,
                                         deflickerSmoothingFactor);
        }
        if (commit) {
            for (int j = 0; j < rows.length; j++) {
                photos.get(rows[j]).setSmoothedLuminance(smoothedSeries[j]);
                // The index is copied to a final local because the lambda passed to
                // MainWindow.runLater needs an effectively final value.
                final int row = j;
                MainWindow.runLater(
                    () -> model.getTableModel().fireTableCellUpdated(row, 4));
            }
        }
        for (int j = 0; j < rows.length; j++) {
            final Photo photo = photos.get(rows[j]);
            final Double luma = photo.getLuminance();
            // Deviation is raw luminance minus reference, not the smoothed value: luminance 120.5
            // with reference 118.0 gives 2.5. A photo missing either value keeps its old
            // deviation.
            if ((photo.getReferenceLuminance() != null) && (luma != null)) {
                photo.setDeviation(new BoxedValue(luma - photo.getReferenceLuminance()));
                model.getTableModel().fireTableCellUpdated(j, 5);
            }
        }
        MainWindow.runLater(() -> {
            model.getTableModel().refreshColumn(
                                                              2);
            model.getTableModel().refreshColumn(
                                                              3);
        });
        model.refresh();
    }

    @Override
    public void configure(boolean clamp, boolean commit) {
        assert (!isDisabled()) : LabelCodec.decode("");

        final int[] selectedRows = model.getTableModel().getSelectedRows();
        // A selection of zero or one row has nothing to smooth, so nothing changes.
        if (selectedRows.length < 2) {
            return;
        }

        // Split the selection into batches where neighbouring modes meet.
        List<Integer> breakpoints = new ArrayList<Integer>();
        for (int i = 0; i < selectedRows.length-1; i++) {
            final Photo first = model.getPhotos().get(i);
            final Photo second = model.getPhotos().get(i+1);
            // When the photos at model positions i and i+1 both have mode 2 or 3, i closes a batch
            // and that photo is pinned: its smoothed luminance equals its luminance and its
            // deviation is zero.
            if (((second.getMode() == 3) ||
                 (second.getMode() == 2)) &&
                ((first.getMode() == 2) ||
                 (first.getMode() == 3))) {
                breakpoints.add(i);
                first.setSmoothedLuminance(first.getLuminance());
                first.setDeviation(new BoxedValue(0.0d));
            }
        }
        // The last selected row always closes the final batch, so breakpoints is never empty here.
        breakpoints.add(selectedRows[selectedRows.length-1]);

        int j = 0;
        for (int i = 0; i < breakpoints.size(); i++) {
            final int newJ = breakpoints.get(i);
            final int[] batch = new int[newJ-j+1];
            for (int k = j; k <= newJ; k++) {
                batch[k-j] = k;
            }
            // The next batch starts after the breakpoint only if that photo exists and has a mode;
            // otherwise it starts on the breakpoint itself. For example, breakpoints 3 and 9, with
            // photo 4 having a mode, give batches 0..3 and 4..9.
            if ((newJ+1 < model.getPhotos().size()) &&
                model.getPhotos().get(newJ+1).hasMode())
                j = newJ+1;
            else
                j = newJ;
            // Batches of one or two rows are not smoothed; each photo in them is pinned to its own
            // luminance with zero deviation.
            if (batch.length > 2) {
                applyCorrection(batch, clamp, commit, model.getPhotos());
            }
            else {
                for (int k = 0; k < batch.length; k++) {
                    model.getPhotos().get(batch[k]).setDeviation
                        (new BoxedValue(0.0d));
                    model.getPhotos().get(batch[k]).setSmoothedLuminance
                        (model.getPhotos().get(batch[k]).getLuminance());
                }
            }
        }
    }

    public DeflickerOperation(final MainWindow mainWindow,
                              final boolean isByBreakPointKnots) {
        super(mainWindow, isByBreakPointKnots);
    }

    @Override
    public void applyCorrection(int[] selectedRowsSubset, boolean clamp,
                               boolean commit, Photo photos) {
        final LRTSettings settings = LRTSettings.getInstance();
        applyCorrectionAt(selectedRowsSubset, clamp, commit,
                           photos, settings.deflickerSmoothingFactor);
    }
}
