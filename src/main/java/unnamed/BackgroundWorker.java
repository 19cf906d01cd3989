/*
 * Runs compute on one dedicated thread and lets that thread pass progress and intermediate chunks
 * to the Swing event thread. start launches the thread at most once, and cancel, isFinished and
 * isRunning share the object's monitor. setProgress and publish may only be called on the worker
 * thread. Each stores its data under its own lock and queues one runnable with invokeLater,
 * queueing no other until its scheduled flag is cleared.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

public abstract class BackgroundWorker<R, P> {
    boolean finished = false;
    private boolean started = false;

    public final synchronized boolean isCancelled() {
        return cancelled;
    }

    boolean cancelled = false;

    final Object progressLock = new Object();
    public boolean progressScheduled = false;
    int progress = 0;

    final Object publishLock = new Object();
    public boolean publishScheduled = false;
    LinkedList<P> pendingChunks = new LinkedList<P>();

    private Thread workerThread = new Thread(new ThreadTask(this));

    public BackgroundWorker() {
    }

    public abstract R compute() throws Exception ;

    public final synchronized void cancel(boolean mayInterruptIfRunning) {
        if ( !started ) {
            return;
        }
        if (cancelled) {
            return;
        }
        if (finished) {
            return;
        }
        cancelled = true;
        // Cancel does nothing before start, after finish or a second time; the worker is
        // interrupted only when another thread cancels it, and a worker cancelling itself just
        // sets the flag.
        if (!Thread.currentThread().equals(workerThread)) {
            workerThread.interrupt();
        }
    }

    public final synchronized boolean isFinished() {
        return finished;
    }

    public final synchronized boolean isRunning() {
        return started && !finished;
    }

    public abstract void done(R result, Exception error, boolean cancelled);

    public final synchronized void start() {
        if ( !started ) {
            started = true;
            workerThread.start();
        }
    }

    public void processChunks(List<P> list) {
    }

    public void onProgress(int progress) {}

    public final void setProgress(int p) {
        if (!Thread.currentThread().equals(workerThread)) {
            throw new UnsupportedOperationException(jj2000.j2k.aUx.l(
                    ""));
        }
        synchronized (progressLock) {
            this.progress = p;
            // While the flag is set, later calls only overwrite progress, so calls with 10, 20 and
            // 30 before the queued runnable runs leave just 30 to be read.
            if (!progressScheduled) {
                progressScheduled = true;
                SwingUtilities.invokeLater(new ProgressRunnable(this));
            }
        }
    }

    public final void publish(P data) {
        if (!Thread.currentThread().equals(workerThread)) {
            throw new UnsupportedOperationException(ThreadMessages.unscramble(""));
        }
        synchronized (publishLock) {
            pendingChunks.add(data);
            // Chunks pile up in call order and only the first publish after the flag clears queues
            // a QueueDrainer, so several chunks can go out in one batch.
            if (!publishScheduled) {
                publishScheduled = true;
                SwingUtilities.invokeLater(new QueueDrainer(
                        this));
            }
        }
    }

    // XOR-decodes a string, alternating two keys starting from the last character
    public static String xorString(Object pObject) {
        char[] tc = ((String) pObject).toCharArray();
        for (int ix = tc.length - 1; ix >= 0; ix -= 2) {
            tc[ix] ^= 4 << 4 ^ (3 << 2 ^ 1);
        }
        for (int ix = tc.length - 2; ix >= 0; ix -= 2) {
            tc[ix] ^= (2 ^ 5) << 4 ^ 4 << 1;
        }
        return new String(tc);
    }

}
