/*
 * Worker thread that drains one slot of the pool's queues. It takes the first task, records it in
 * pool.current for that slot, submits it through ThreadPoolManager and waits up to 60 seconds. Any
 * interruption, failure, timeout or cancellation during the wait cancels the task without
 * interrupting it, and the loop moves on. With an empty queue the thread exits if stopWhenEmpty is
 * set; otherwise it sleeps 50 ms and polls again.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class QueueWorker extends Thread {
    public final boolean stopWhenEmpty;
    public final int slot;
    public final WorkerPool pool;

    public QueueWorker(WorkerPool pool, int slot, boolean stopWhenEmpty) {
        this.pool = pool;
        this.slot = slot;
        this.stopWhenEmpty = stopWhenEmpty;
    }

    @Override
    public void run() {
        while (true) {
            if (!this.pool.queues[this.slot].isEmpty()) {
                // pollFirst can still return null if the queue emptied after the isEmpty check;
                // the null branch then simply loops again.
                this.pool.current[this.slot] = this.pool.queues[this.slot].pollFirst();
                if (this.pool.current[this.slot] != null) {
                    ThreadPoolManager.getInstance().submitWorker(this.pool.current[this.slot]);
                    try {
                        // current[slot] is reread from the pool before each use rather than held
                        // in a local.
                        if (this.pool.current[this.slot] != null) {
                            this.pool.current[this.slot].get(60, TimeUnit.SECONDS);
                        }
                    } catch (InterruptedException e) {
                        if (this.pool.current[this.slot] == null) {
                        } else {
                            this.pool.current[this.slot].cancel(false);
                        }
                    } catch (ExecutionException e2) {
                        if (this.pool.current[this.slot] == null) {
                        } else {
                            this.pool.current[this.slot].cancel(false);
                        }
                    } catch (TimeoutException e3) {
                        if (this.pool.current[this.slot] == null) {
                        } else {
                            this.pool.current[this.slot].cancel(false);
                        }
                    } catch (CancellationException e4) {
                        if (this.pool.current[this.slot] == null) {
                        } else {
                            this.pool.current[this.slot].cancel(false);
                        }
                    }
                } else {
                    continue;
                }
            } else if (this.stopWhenEmpty) {
                return;
            } else {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e5) {
                    // An interrupted sleep ends the thread only while pool.pending holds entries;
                    // with pending empty the thread keeps polling.
                    if (this.pool.pending.isEmpty()) {
                        continue;
                    } else {
                        return;
                    }
                }
            }
        }
    }
}
