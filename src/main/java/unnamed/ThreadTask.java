package unnamed;

import javax.swing.SwingUtilities;

/**
 * The body of a BackgroundWorker's thread: computes the result, marks the worker finished and hands the result,
 * the error or the cancellation to done() on the event thread.
 */
public class ThreadTask implements Runnable {

    public final BackgroundWorker worker;

    public ThreadTask(BackgroundWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        Object result = null;
        Exception error = null;
        try {
            result = worker.compute();
        } catch (Exception e) {
            error = e;
        }
        final boolean cancelled;
        // finished is set and cancelled is read under the worker's lock, so a cancel cannot fall
        // between the two.
        synchronized (worker) {
            worker.finished = true;
            cancelled = worker.cancelled;
        }
        final Object doneResult = result;
        final Exception doneError = error;
        SwingUtilities.invokeLater(() -> worker.done(doneResult, doneError, cancelled));
    }
}
