package unnamed;

import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Lanes of tasks run side by side: a task goes to the lane of its index, each lane runs its tasks one after another
 * on a QueueWorker (which hands them to the ThreadPoolManager). A lane's worker ends when the lane is empty and is
 * started again when a task comes.
 */
public class WorkerPool {

    public final String name;
    public final ConcurrentLinkedDeque<BackgroundTask>[] queues;
    public final BackgroundTask[] current;
    /** The tasks submitted and not finished yet. */
    public final ConcurrentLinkedQueue<BackgroundTask> pending = new ConcurrentLinkedQueue<>();
    public final QueueWorker[] workers;
    public boolean aborted = false;

    @SuppressWarnings("unchecked")
    public WorkerPool(String name, int lanes) {
        this.name = name;
        // At least one lane, so a lane count of 0 or less still gives a working pool.
        int count = Math.max(1, lanes);
        queues = new ConcurrentLinkedDeque[count];
        for (int i = 0; i < count; i++) {
            queues[i] = new ConcurrentLinkedDeque<>();
        }
        current = new BackgroundTask[count];
        workers = new QueueWorker[count];
    }

    public synchronized void submit(BackgroundTask task, int index) {
        // A new batch after all earlier tasks ended starts with aborted cleared.
        if (getPendingCount() == 0) {
            aborted = false;
        }
        pending.add(task);
        // floorMod keeps any index in range: with 3 lanes, index -1 and index 5 both go to lane 2.
        queues[Math.floorMod(index, queues.length)].addLast(task);
        startWorkers();
    }

    /**
     * Starts a worker for each lane that has tasks and none running.
     */
    public synchronized void startWorkers() {
        for (int slot = 0; slot < queues.length; slot++) {
            // A worker that ended is replaced, since a lane's worker stops once its lane is empty.
            if (!queues[slot].isEmpty() && (workers[slot] == null || !workers[slot].isAlive())) {
                workers[slot] = new QueueWorker(this, slot, true);
                workers[slot].setName(name + " " + slot);
                workers[slot].start();
            }
        }
    }

    /**
     * The tasks submitted and not finished yet.
     */
    public int getPendingCount() {
        // The queue's iterator allows removal during the loop; a finished task that was cancelled
        // marks the pool aborted.
        for (BackgroundTask task : pending) {
            if (task.isDone()) {
                if (task.isCancelled()) {
                    aborted = true;
                }
                pending.remove(task);
            }
        }
        return pending.size();
    }

    public boolean isBusy() {
        // Restarts any lane whose worker ended while tasks were still queued.
        startWorkers();
        return getPendingCount() > 0;
    }

    /**
     * Cancels the tasks that wait and, with {@code now}, the running ones.
     */
    public synchronized void shutdown(boolean now) {
        for (int slot = 0; slot < queues.length; slot++) {
            BackgroundTask task;
            while ((task = queues[slot].pollFirst()) != null) {
                // Waiting tasks never started, so they are cancelled without an interrupt.
                task.cancel(false);
            }
            if (now && current[slot] != null) {
                current[slot].cancel(true);
            }
        }
        // Prunes finished tasks from pending and sets aborted for the cancelled ones.
        getPendingCount();
    }
}
