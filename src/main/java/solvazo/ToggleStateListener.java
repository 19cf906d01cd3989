/*
 * Reacts to the mode toggle. Turning it on is refused with a message when a feature check fails or
 * the sequence is locked or busy. Otherwise it either queues a LoadTask when the sequence needs
 * reloading or refreshes the window straight away. Turning it off disables saving when nothing is
 * being edited or dirty. refreshState updates the mode labels, recalculates the current row,
 * records the new mode and clears the busy flag set before a mode change.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import unnamed.BackgroundTask;
import unnamed.IllegalTokenPrefix;
import unnamed.TaskQueue;
import unnamed.ToggleText;

class ToggleStateListener implements ItemListener {
    final MainWindow owner;

    @Override
    public void itemStateChanged(ItemEvent e) {
        boolean toggle = owner.modeToggle.isSelected();

        // Returns early when the toggle already matches the recorded mode, so an event that
        // changes nothing is a no-op.
        if (toggle == owner.isModeActive())
            return;

        if (toggle) {
            if (!SolvaZoMain.isFeatureEnabled()) {
                // The message text differs between macOS and other systems.
                String work = SolvaZoMain.isMacOs() ? ToggleText.decode("") : IllegalTokenPrefix.decode("");
                owner.showMessage(Messages.get(ToggleText.decode("")),
                        Messages.get(IllegalTokenPrefix.decode("")) + "" + work + "" + Messages.get(ToggleText.decode("")));
                owner.setModeSelected(false);

                owner.toolbar.getModeButton().setSelected(false);
                return;
            }

            // The lock and busy checks apply only to a non-empty sequence; an empty one passes
            // straight through.
            if (owner.getSequence().size() > 0 && (owner.getSequence().isLocked() || owner.getSequence().isBusy())) {
                owner.showMessage(Messages.get(IllegalTokenPrefix.decode("")), Messages.get(ToggleText.decode("")));
                AppLogger.logMessage(IllegalTokenPrefix.decode(""));
                owner.setModeSelected(false);

                owner.toolbar.getModeButton().setSelected(false);
                return;
            }

            // Busy is set before the change and is cleared at the end of refreshState.
            owner.setBusy(true);
            owner.prepareModeChange();

            boolean isNewTL = owner.getSequence().requiresReload();
            if (isNewTL) {
                // When a reload is needed, the work moves to the shared task queue and this method
                // does not call refreshState itself.
                BackgroundTask reloadWorker = new LoadTask(this, ToggleText.decode(""), Messages.get(IllegalTokenPrefix.decode("")), false, toggle);

                TaskQueue.getInstance().submit(reloadWorker);
            } else if (isNewTL) {
                owner.modeToggle.setSelected(false);
                owner.toolbar.getModeButton().setSelected(false);

                refreshState(false);
            } else {
                owner.modeToggle.setSelected(true);
                owner.toolbar.getModeButton().setSelected(true);

                refreshState(toggle);
            }
        } else {
            owner.setModeSelected(false);
            if (!owner.isEditing() && !owner.getSequence().isDirty()) {
                owner.setSaveEnabled(false);
            }

            refreshState(toggle);
            owner.toolbar.getModeButton().setSelected(false);
        }

        owner.getStatusPanel().refresh();
    }

    // updates the labels and recalculates the current row after the mode was toggled
    final void refreshState(boolean toggle) {
        // The index is read once at entry and used for the bounds check, the recalculation and the
        // cell update.
        int inUseIdx = owner.getCurrentIndex();

        // Label text and visibility are queued to the UI thread; the three detail labels show only
        // in the active mode and are cleared either way.
        MainWindow.runOnUiThread(() -> {
            owner.modeLabel.setText(toggle ? Messages.get(ToggleText.decode("")) : Messages.get(IllegalTokenPrefix.decode("")));
            owner.detailLabel.setText("");
            owner.detailLabel.setVisible(toggle);
            owner.valueLabel.setText("");
            owner.valueLabel.setVisible(toggle);
            owner.extraLabel.setText("");
            owner.extraLabel.setVisible(toggle);
        });

        if (owner.getSequence() != null && !owner.getSequence().isEmpty()) {
            if (toggle && owner.getSequence().isReady() && owner.canApply()) {
                MainWindow.runOnUiThread(() -> owner.toolbar.getApplyButton().setEnabled(true));
            }

            try {
                // The row must be in range, not loading and not excluded; e.g. an index of -1 or
                // of size skips the recalculation.
                if (inUseIdx >= 0 && inUseIdx < owner.getSequence().size() && !owner.isLoading()
                        && !owner.getSequence().get(inUseIdx).isExcluded()) {
                    owner.getSequence().get(inUseIdx).recalculate(owner.getSequence(), inUseIdx, true);

                    int finalInUseIdx = inUseIdx;
                    // Only column 3 of that row is redrawn after the recalculation.
                    MainWindow.runOnUiThread(() -> owner.getTableModel().fireTableCellUpdated(finalInUseIdx, 3));
                }
            } catch (InterruptedException ex) {
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        owner.updateControls();
        // The recorded mode is updated only after the controls are refreshed, and busy is released
        // last.
        owner.modeActive = toggle;

        owner.setBusy(false);
    }

    ToggleStateListener(MainWindow owner) {
        this.owner = owner;
    }
}
