/*
 * Reloads the sequence and then applies a mode switch. After the reload the two mode buttons are
 * set to the requested state on the event thread, and then the listener's refreshState completes
 * the switch.
 */
package solvazo;

import unnamed.BackgroundTask;

/** Reloads the folder's sequence before the mode switch of {@link ToggleStateListener} takes effect. */
class LoadTask extends BackgroundTask<String, Void> {
    final ToggleStateListener listener;
    final boolean toggle;

    LoadTask(ToggleStateListener listener, String title, String message, boolean indeterminate, boolean toggle) {
        super(title, message, indeterminate);
        this.listener = listener;
        this.toggle = toggle;
    }

    @Override
    protected String doInBackground() {
        this.listener.owner.reloadPhotoList();
        // From the worker thread runOnUiThread queues the button change and returns at once, so
        // refreshState may start before both buttons show the new state.
        MainWindow.runOnUiThread(() -> {
            this.listener.owner.modeToggle.setSelected(this.toggle);
            this.listener.owner.toolbar.getModeButton().setSelected(this.toggle);
        });
        this.listener.refreshState(this.toggle);
        return "";
    }
}
