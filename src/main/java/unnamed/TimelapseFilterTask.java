package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import javax.swing.ListSelectionModel;

import solvazo.photo.PhotoList;

/**
 * The filter task that {@link TimelapsePanel#refresh()} starts: it runs the panel's value filters (each a LOESS-smoothed
 * curve with its limits, switched on by the filter's toggle) and its time-of-day and weekday filter over the frames of
 * the sequence, then marks the frames that pass by selecting their rows in the table.
 */
public class TimelapseFilterTask extends BackgroundTask<Set<Integer>, Void> {
    public final TimelapsePanel panel;
    public final ConcurrentSkipListSet<Integer> selection;

    public TimelapseFilterTask(TimelapsePanel panel, String title, String message, boolean indeterminate, ConcurrentSkipListSet<Integer> selection) {
        super(title, message, indeterminate);
        this.panel = panel;
        this.selection = selection;
    }

    @Override
    protected Set<Integer> doInBackground() {
        PhotoList photos = panel.controller.getPhotoModel();
        // This starts from every frame; the filters below then act on this one set in turn.
        for (int i = 0; i < photos.size(); i++) {
            selection.add(i);
        }
        // Cancellation is checked only between filters, so a filter that has already started runs
        // to its end.
        if (panel.isDayToggleSelected() && !isCancelled()) {
            panel.applyPreviousSmoothing(selection);
        }
        if (panel.isWeekdayToggleSelected() && !isCancelled()) {
            panel.applySmoothingToSelection(selection);
        }
        if (panel.isWeekendToggleSelected() && !isCancelled()) {
            panel.applyThirdSmoothing(selection);
        }
        // The time-of-day filter has no toggle check here and runs whenever the task is not
        // cancelled.
        if (!isCancelled()) {
            panel.filterByTimeOfDay(selection);
        }
        return selection;
    }

    @Override
    protected void done() {
        // A cancelled run leaves the table's selection as it was.
        if (isCancelled()) {
            return;
        }
        ListSelectionModel rows = panel.controller.getPhotoTable().getSelectionModel();
        int rowCount = panel.controller.getPhotoTable().getRowCount();
        // Adjusting mode groups the clear and the adds, so listeners see one final change rather
        // than one per row.
        rows.setValueIsAdjusting(true);
        rows.clearSelection();
        for (Integer index : selection) {
            // Indices at or past the table's current row count are not selected.
            if (index < rowCount) {
                rows.addSelectionInterval(index, index);
            }
        }
        rows.setValueIsAdjusting(false);
        panel.updateSelectionLabel();
        panel.controller.repaintPreview();
    }
}
