/*
 * Base for deflicker corrections over rows of the main window's photo table. Subclasses supply
 * per-row work through applyCorrectionAt and the other abstract hooks. The shared applyCorrection
 * turns each photo's measurement into a correction value and clears derived state. Unless the
 * action is disabled, it also queues table row updates and refreshes the window.
 */
package unnamed;

import solvazo.MainWindow;
import solvazo.photo.Photo;
import solvazo.photo.Photo2;
import solvazo.settings.LRTSettings;

public abstract class DeflickerAction {
    public MainWindow model = null;
    public final double smoothingRatio = 0.5;
    /**
     * When true, applyCorrection skips every UI update and never widens a short selection to all
     * rows.
     */
    private boolean disabled = false;

    public abstract void applyPending();

    public boolean isDisabled()
    {
        return disabled;
    }

    public abstract void applyCorrection(int[] selectedRows, boolean isPreview, boolean allQuiet, Photo model);
    public abstract boolean isEligible(Photo model);
    public abstract void configure(boolean isPreview, boolean allQuiet);
    public abstract void applyRows(int[] targetRows);

    public DeflickerAction(MainWindow model, boolean disabled)
    {
        this.model = model; this.disabled = disabled;
    }

    public void configureSingle(boolean isPreview)
    {
        // The argument is passed as the allQuiet flag; isPreview is always false here.
        configure(false, isPreview);
    }

    public void applyToSelectedRows()
    {
        applyRows(model.getTable().getSelectedRows());
    }

    public void applyToSelection()
    {
        assert !isDisabled() : AssertionText.decode("");
        // Runs over every row of the table model, with the deflicker setting in the preview
        // position and false for ordering1.
        applyCorrection(model.getTableModel().getAllRows(), LRTSettings.getInstance().deflickerConstant, false, model.getPhotos(), model.accuracyThreshold, LRTSettings.getInstance().deflickerSmoothingFactor);
    }
    
    public abstract void applyCorrectionAt(int[] targetRows, boolean isPreview, boolean automatic, Photo model, double smoothingFactor);

    public void refreshView()
    {
        model.getPhotos().refresh();
    }

    /**
     * The Photo parameter shadows the MainWindow field, so the window is reached through
     * this.model throughout.
     */
    public void applyCorrection(int[] rows, boolean deadlockWithSubtlePreference, boolean ordering1, Photo model, float prevVal, double smoothingFactor)
    {
        boolean allQuiet = isEligible(model);
        // The subclass hook sees the original rows, before a selection of fewer than two rows is
        // widened to every row.
        applyCorrectionAt(rows, deadlockWithSubtlePreference, !allQuiet, model, smoothingFactor);
        if (rows.length < 2 && !isDisabled()) rows = this.model.getTableModel().getAllRows();
        for (int index = 0 ; index < rows.length; index++) // This also fires notifications
        {
            Photo2 photo = model.get(rows[index]);

            if (photo.getMeasurement() == null) continue;

            // u works out to -factor * convert(d + 0.5) / 4, so with ordering1 it is one eighth of
            // the converted value, otherwise one quarter.
            double useFirstFactor = ordering1 ? 0.5 : 1;
            Double d = photo.getMeasurement().getValue();
            Double s = -useFirstFactor * MathUtil.convert(d + 0.5);
            Double g = photo.getCorrection();
            Double u = s / 4d;
            // Steps at or below prevVal in magnitude leave the correction untouched. With
            // ordering1 and an existing correction g the step is added, for example 1.0 plus -0.25
            // gives 0.75; otherwise it replaces g.
            if (Math.abs(u) > prevVal) {
                if (ordering1 && g != null) {
                    photo.setCorrection(g + u);
                }
                else {
                    photo.setCorrection(u);
                }
            }

            photo.setCachedValue((BoxedValue)null);

            if (!isDisabled())
            {
                // Adjustment and offset are cleared only when every photo is processed.
                if (rows.length == model.size())
                {
                    photo.setAdjustment(null);
                    if (u == 0 && (g == null || g == 0))
                        photo.setOffset(null);
                }
                // Copied into a final local because the lambda may run after the loop index has
                // moved on.
                final int i = rows[index];

                MainWindow.runLater(() -> this.model.getTableModel().fireTableRowsUpdated(i, i));
            }
        }
        if (!isDisabled())
        {
            this.model.afterRowsUpdated();
            this.model.refreshDisplay();
        }
    }

    public void applyTo(int[] targetRows, boolean prefs1, boolean p2)
    {
        assert !isDisabled() : AssertionMessages.decode((Object) "");
        applyCorrection(targetRows, prefs1, p2, model.getPhotos(), model.accuracyThreshold, LRTSettings.getInstance().deflickerSmoothingFactor);
    }
}
