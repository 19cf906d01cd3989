package unnamed;

/**
 * Runs the tasks of a TaskQueue one after another, in the order they were queued. It ends once the queue has
 * stayed empty for the queue's timeout; the queue starts a new one when a task comes.
 */
public class WorkerThread extends Thread {

    public final TaskQueue owner;

    public WorkerThread(TaskQueue owner) {
        this.owner = owner;
        // The thread registers itself with its queue when built, before start().
        owner.worker = this;
    }

    @Override
    public void run() {
        long idleSince = System.currentTimeMillis();
        while (true) {
            BackgroundTask task = owner.queue.peek();
            if (task == null) {
                synchronized (owner) {
                    // Checked under the owner's lock, so code that locks the owner sees the empty
                    // queue and the cleared worker together.
                    if (owner.queue.isEmpty() && System.currentTimeMillis() - idleSince >= owner.timeout) {
                        owner.worker = null;
                        return;
                    }
                }
                try {
                    // Polls every 20 ms; timeout is in milliseconds, so 1000 ends the thread about
                    // 1 s after its last task.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // a cancelled task's interrupt: the queue goes on
                }
                continue;
            }
            // current is set before the task leaves the queue, so that the queue never looks idle in between
            owner.current = task;
            owner.queue.remove(task);
            task.run();
            // the interrupt of a cancelled task must not reach the next one
            Thread.interrupted();
            idleSince = System.currentTimeMillis();
        }
    }
}
