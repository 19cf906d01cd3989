/*
 * Holds the progress state of a SwingWorker-based task: title, message, maximum, completed count,
 * position, a cancel flag and a JProgressBar. Creating the bar and putting the message on it are
 * both handed to MainWindow.runOnEventThread rather than done on the calling thread. finish copies
 * the maximum into the completed count and records the task as cancelled unless it ended as done.
 */
package unnamed;

import javax.swing.JProgressBar;
import javax.swing.SwingWorker;

import solvazo.MainWindow;

public abstract class BackgroundTask<T, V> extends SwingWorker {
    public String message;
    public String title;
    /**
     * -1 means no maximum has been set. finish copies this value into completed, so finishing
     * before setMaximum leaves completed at -1.
     */
    public int maximum = -1;
    public boolean cancelled = false;
    public int completed = 0;
    public int position = 0;
    public boolean indeterminate;
    public JProgressBar progressBar;

    public void setPosition(int value) {
        position = value;
    }

    public boolean isCancelled2() {
        return cancelled;
    }

    public JProgressBar getProgressBar() {
        return progressBar;
    }

    public boolean isIndeterminate() {
        return indeterminate;
    }

    public int getPosition() {
        return position;
    }

    public void setCompleted(int value) {
        completed = value;
    }

    public int getMaximum() {
        return maximum;
    }

    public void setCancelled(boolean value) {
        cancelled = value;
    }

    /** Ends the task's work: its progress is complete; finished without done it counts as cancelled. */
    public void finish(boolean done) {
        setCompleted(maximum);
        setCancelled(!done);
    }

    public void setMessage(String msg) {
        message = msg;
        // The field is set at once, but the bar's text and tooltip are set in the queued step. If
        // that step runs before the constructor's queued step has created the bar, getProgressBar
        // returns null.
        MainWindow.runOnEventThread(() -> {
            {
                getProgressBar().setString(msg);
                getProgressBar().setToolTipText(msg);
            }
        });
    }

    public String getMessage() {
        return message;
    }

    public void setMaximum(int value) {
        maximum = value;
    }

    public int getCompleted() {
        return completed;
    }

    public String getTitle() {
        return title;
    }

    public BackgroundTask(String title, String message, boolean indeterminate) {
        this.title = title;
        this.indeterminate = indeterminate;
        MainWindow.runOnEventThread(() -> {
            {
                progressBar = new JProgressBar();
                // A null message falls back to the title for both the bar's text and its tooltip.
                setMessage(message != null ? message : title);
            }
        });
    }

}
