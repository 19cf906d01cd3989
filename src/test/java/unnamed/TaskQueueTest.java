/*
 * Runs Step tasks, each of which busy-waits for its time or stops when cancelled, through
 * TaskQueue. One test waits for a three-lane queue to finish. Another shuts down a one-lane queue
 * mid-task and reuses it. Another checks that a queue not accepting tasks cancels what is
 * submitted. The last checks that the shared getInstance queue runs tasks in order past a
 * cancelled one. The finished lists are CopyOnWriteArrayLists because worker threads add to them
 * while the test thread reads them.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Background tasks run through the program's queues, which can be waited for and cancelled. */
class TaskQueueTest {

    /** Records its index after a short pause, or runs until it is cancelled. */
    static class Step extends BackgroundTask<String, Void> {
        final int index;
        final long millis;
        final List<Integer> finished;
        /**
         * Counted down once the task body runs, so a test cancels only a task that has really
         * started.
         */
        final CountDownLatch started = new CountDownLatch(1);
        /**
         * Set on the worker thread and read by the test thread, hence volatile.
         */
        volatile boolean stopped;

        Step(int index, long millis, List<Integer> finished) {
            super("step", null, true);
            this.index = index;
            this.millis = millis;
            this.finished = finished;
        }

        @Override
        public String doInBackground() {
            started.countDown();
            // The loop checks both the task's cancel flag and the thread's interrupt, so it ends
            // whichever way the queue stops it.
            long end = System.currentTimeMillis() + millis;
            while (System.currentTimeMillis() < end) {
                if (isCancelled() || Thread.currentThread().isInterrupted()) {
                    stopped = true;
                    return null;
                }
                Thread.onSpinWait();
            }
            // Only a task that ran its full time records its index. A stopped task leaves the list
            // untouched.
            finished.add(index);
            return null;
        }
    }

    @Test
    void waitAllReturnsAfterTheLastTaskOfTheLanes() {
        List<Integer> finished = new CopyOnWriteArrayList<>();
        TaskQueue queue = new TaskQueue("load", 3);
        for (int i = 0; i < 7; i++) {
            // Seven tasks over three lanes, lasting 40, 50 or 60 ms by i % 3.
            queue.enqueue(new Step(i, 40 + 10 * (i % 3), finished), i);
        }

        // finish(true) returns true here only after all seven have ended.
        assertTrue(queue.finish(true));

        assertEquals(7, finished.size());
        assertFalse(queue.isBusy());
        assertEquals(0, queue.getPendingCount());
    }

    @Test
    void shutdownStopsTheRunningTaskAndDropsTheWaitingOnes() throws Exception {
        List<Integer> finished = new CopyOnWriteArrayList<>();
        TaskQueue queue = new TaskQueue("export", 1);
        // One minute is far longer than the test, so this task is surely still running at
        // shutdown.
        Step running = new Step(0, 60_000, finished);
        Step waiting = new Step(1, 10, finished);
        queue.submit(running, 0);
        queue.submit(waiting, 1);
        // Waits up to 5 s for the running task to start, so the shutdown hits it mid-run and not
        // while it is still queued.
        assertTrue(running.started.await(5, TimeUnit.SECONDS));

        queue.shutdown(true);

        // After the shutdown, waitAll reports false and the queue is marked aborted.
        assertFalse(queue.waitAll(true));
        assertTrue(queue.isAborted());
        // The worker sees the cancel on its own thread, so the test polls up to 5 s for the
        // stopped flag.
        long end = System.currentTimeMillis() + 5000;
        while (!running.stopped && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(running.stopped);
        // The queued task is cancelled without ever running, so it never adds its index.
        assertTrue(waiting.isCancelled());
        assertTrue(finished.isEmpty());

        // the queue takes the next batch
        Step retry = new Step(2, 10, finished);
        queue.submit(retry, 0);
        // After the shutdown, the new task runs to the end and waitAll reports true.
        assertTrue(queue.waitAll(true));
        assertEquals(List.of(2), finished);
    }

    @Test
    void aClosedQueueRefusesTasks() {
        List<Integer> finished = new CopyOnWriteArrayList<>();
        TaskQueue queue = new TaskQueue("folder", 2);
        // With acceptance off, submit cancels the task at once instead of queuing it, so nothing
        // is pending.
        queue.setAcceptingTasks(false);
        Step late = new Step(0, 10, finished);

        queue.submit(late, 0);

        assertTrue(late.isCancelled());
        assertEquals(0, queue.getPendingCount());
    }

    @Test
    void theSharedQueueRunsTasksInOrderAndGoesOnAfterACancelledOne() throws Exception {
        List<Integer> finished = new CopyOnWriteArrayList<>();
        // getInstance returns a queue shared across tests. It has no lanes argument, and tasks
        // submitted without an index run one after another.
        TaskQueue queue = TaskQueue.getInstance();
        Step playback = new Step(0, 60_000, finished);
        Step next = new Step(1, 20, finished);
        Step last = new Step(2, 20, finished);
        queue.submit(playback);
        queue.submit(next);
        queue.submit(last);
        assertTrue(playback.started.await(5, TimeUnit.SECONDS));

        // Cancelling one task, unlike shutting the queue down, lets the queue go on to the next
        // tasks.
        playback.cancel(true);

        // waitAll still reports true, and the two later tasks finish in submission order.
        assertTrue(queue.waitAll(true));
        assertTrue(playback.stopped);
        assertEquals(List.of(1, 2), finished);
    }
}
