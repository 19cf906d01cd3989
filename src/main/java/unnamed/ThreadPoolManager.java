package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

/**
 * Manages a shared thread pool for application work.
 */
public class ThreadPoolManager {

    /** Core number of threads in the pool. */
    private static final int CORE_THREADS = 32;
    /** Maximum number of threads in the pool. */
    private static final int MAX_THREADS = 1024;
    /** Time in seconds that threads are allowed to remain idle. */
    private static final int KEEP_ALIVE_SECONDS = 60;
    /** Queue capacity of backlogged tasks before new threads are spawned. */
    private static final int QUEUE_CAPACITY = 256;

    /** The singleton instance of the thread pool manager. */
    private static final ThreadPoolManager instance = new ThreadPoolManager();
    /** The underlying thread pool executor. */
    private ThreadPoolExecutor executor;

    /**
     * Private constructor to enforce singleton pattern.
     */
    private ThreadPoolManager() {
        // Initialize the thread pool with core and max threads
        executor = new ThreadPoolExecutor(
                CORE_THREADS,
                MAX_THREADS,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new ArrayBlockingQueue<>(QUEUE_CAPACITY)
        );
    }

    /**
     * Get the singleton instance of the thread pool manager.
     *
     * @return the thread pool manager instance
     */
    public static ThreadPoolManager getInstance() {
        return instance;
    }

    /**
     * Submit a Callable unless the pool is shut down.
     *
     * @param task the task to run
     */
    public void submitCallable(Callable task) {
        if (!executor.isShutdown() && task != null) {
            executor.submit(task);
        }
    }

    /**
     * Execute a Runnable task.
     *
     * @param task the task to run
     */
    public void executeThread(Thread task) {
        if (!executor.isShutdown() && task != null) {
            executor.execute(task);
        }
    }

    public void restart() {
        // Only restart if we actually have active threads
        if (getActiveCount() > 0) {
            System.out.println("Shutting down " + executor.getActiveCount() + " threads");
            stopAll();
            
            // Wait for tasks to complete, but with a timeout
            try {
                if (!executor.awaitTermination(10, TimeUnit.SECONDS)) {
                    System.err.println(de.schlichtherle.license.prn.l(""));
                }
            } catch (InterruptedException e) {
                executor.shutdownNow();
                Thread.currentThread().interrupt();
            }

            // Create new executor with same settings
            executor = new ThreadPoolExecutor(
                    CORE_THREADS,
                    MAX_THREADS,
                    KEEP_ALIVE_SECONDS,
                    TimeUnit.SECONDS,
                    new ArrayBlockingQueue<>(QUEUE_CAPACITY)
            );
        }
    }

    /**
     * Waits up to five seconds for the pool to terminate.
     */
    public void awaitQuiet() {
        try {
            executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) { }
    }

    /**
     * Shutdown the pool and stop processing queued tasks immediately.
     * Interrupts and attempts to stop all actively processing tasks.
     */
    public void stopAll() {
        executor.shutdownNow();
    }

    /**
     * Get the number of threads currently executing tasks.
     *
     * @return the count of active threads
     */
    public int getActiveCount() {
        return executor.getActiveCount();
    }

    public void submitWorker(SwingWorker worker) {
         if (!executor.isShutdown() && worker != null) {
            executor.submit(worker);
        }   
    }

    public boolean isTerminating() {
        return executor.isTerminating();
    }
}
