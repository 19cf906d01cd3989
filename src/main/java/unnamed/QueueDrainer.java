/*
 * Runnable that, under the publisher's lock, clears the scheduled flag and swaps in a fresh
 * pending list. It then processes the chunks it took outside the lock, so new chunks can be queued
 * in the meantime.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public class QueueDrainer implements Runnable {

    public final BackgroundWorker publisher;

    @Override
    public void run() {
        List chunks;
        synchronized (publisher.publishLock) {
            publisher.publishScheduled = false;
            chunks = publisher.pendingChunks;
            publisher.pendingChunks = new LinkedList<>();
        }
        publisher.processChunks(chunks);
    }

    public QueueDrainer(BackgroundWorker publisher) {
        this.publisher = publisher;
    }

}
