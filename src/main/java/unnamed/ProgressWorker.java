package unnamed;

/**
 * The main window's background worker: a named queue whose lanes follow the thread count of the settings at the
 * time it is made. It takes tasks once started; after shutdown it takes none until started again.
 */
public class ProgressWorker extends TaskQueue {

    public ProgressWorker(String name) {
        super(name);
        // Closed from the start; only start opens it to tasks.
        setAcceptingTasks(false);
    }

    public void start() {
        setAcceptingTasks(true);
    }

    public void shutdown() {
        shutdown(true);
        // Closed after the queue's shutdown, so start can open it again.
        setAcceptingTasks(false);
    }
}
