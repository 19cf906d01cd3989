package unnamed;

/**
 * Hands the latest progress of a BackgroundWorker to onProgress() on the event thread.
 */
public class ProgressRunnable implements Runnable {

    public final BackgroundWorker worker;

    public ProgressRunnable(BackgroundWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        int progress;
        synchronized (worker.progressLock) {
            // Cleared under the lock so a later update schedules another run.
            worker.progressScheduled = false;
            progress = worker.progress;
        }
        // Called outside the lock, so onProgress never holds it.
        worker.onProgress(progress);
    }
}
