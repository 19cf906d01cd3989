/*
 * Play-button handler: selecting the button starts playback through a PlaybackTask submitted to
 * the shared TaskQueue, and deselecting it stops any running playback. Before starting, the
 * keyframe panel's enabled state is saved on the window and the panel is disabled. The range comes
 * from a multi-row table selection or else the window's row selection. Playback starts either at
 * the first chosen row or at the position slider.
 */
package solvazo;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import solvazo.settings.LRTSettings;

import unnamed.PlaybackStrings;
import unnamed.TaskQueue;

class PlayActionListener implements ActionListener
{
    final MainWindow owner;

    public PlayActionListener(MainWindow owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ac) {
        boolean playFromCursor;
        int _modifiers = ac.getModifiers();
        if (this.owner.playButton.isSelected()) {
            if (this.owner.isPlaying()) {
                return;
            }
            MainWindow mainWindow = this.owner;
            mainWindow.keyframePanelWasEnabled = mainWindow.getKeyframePanel().isEnabled();
            if (this.owner.getKeyframePanel().isEnabled()) {
                this.owner.getKeyframePanel().setEnabled(false);
            }
            int[] selectedRows = this.owner.photoTable.getSelectedRows();
            if (selectedRows.length < 2) {
                selectedRows = this.owner.getRowSelection().getRows();
            }
            int[] playRows = selectedRows;
            // The shortcut key or shift inverts the "play from cursor" setting
            if (LRTSettings.getInstance()._defaultPlayFromCursor) {
                // With the setting on, playing from the cursor needs no shortcut key, no shift
                // (mask 1 is SHIFT_MASK) and all table rows chosen, e.g. 10 of 10.
                playFromCursor = (_modifiers & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) == 0 && (_modifiers & 1) == 0 && playRows.length >= this.owner.getTable().getRowCount();
            } else {
                // With the setting off, a shortcut key or shift plus exactly all rows chosen
                // selects playing from the cursor.
                playFromCursor = ((_modifiers & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0 || (_modifiers & 1) != 0) && playRows.length == this.owner.getTable().getRowCount();
            }
            final boolean fromCursor = playFromCursor;
            final int startIndex = fromCursor ? this.owner.positionSlider.getValue() : playRows[0];
            // With a single chosen row, the end is the model's last row; with more rows, it is the
            // last chosen row.
            int lastRow = this.owner.photoTable.getModel().getRowCount() - 1;
            if (playRows.length > 1) {
                lastRow = playRows[playRows.length - 1];
            }
            final int endIndex = lastRow;
            MainWindow mainWindow2 = this.owner;
            final int[] photoIndices = playRows;
            final boolean multiSelection = this.owner.photoTable.getSelectedRowCount() > 1;
            final int cursorPosition = this.owner.positionSlider.getValue();
            mainWindow2.playbackTask = new PlaybackTask(this, PlaybackStrings.decode(""), null, true, startIndex, endIndex, fromCursor, photoIndices, multiSelection, cursorPosition);
            TaskQueue.getInstance().submit(this.owner.playbackTask);
        } else if (this.owner.isPlaying()) {
            this.owner.stopPlayback();
        }
    }
}
