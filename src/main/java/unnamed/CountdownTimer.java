/*
 * Runs a one-shot countdown on a daemon thread of its own. Every registered TimeoutListener is
 * notified on that thread when the timeout elapses, unless cancel() is seen first. start() spawns
 * the thread, run() waits on this object's monitor, and cancel() sets the shared flag and wakes
 * the waiter.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class CountdownTimer implements Runnable {

    private final Vector<TimeoutListener> listeners
            = new Vector<TimeoutListener>(1);
    private final long timeoutMillis;
    private boolean cancelled = false;

    public void removeListener(TimeoutListener listener) {
        listeners.removeElement(listener);
    }

    public void run() {
        long start = System.currentTimeMillis();
        boolean timedOut;
        synchronized (this) {
            // The remaining time is recomputed from the start instant after every wake-up, so an
            // interrupt or a spurious wake-up only ends one wait early. Despite its name, timedOut
            // is true while time still remains.
            long wait = timeoutMillis - (System.currentTimeMillis() - start);
            timedOut = wait > 0;
            while (!cancelled && timedOut) {
                try {
                    wait(wait);
                } catch (InterruptedException e) {
                }
                wait = timeoutMillis - (System.currentTimeMillis() - start);
                timedOut = wait > 0;
            }
        }
        // Fires only when the loop ended because the remaining time reached zero; a cancellation
        // seen while time remained skips the listeners.
        if (!timedOut) {
            fireTimeout();
        }
    }

    public synchronized void cancel() {
        cancelled = true;
        notifyAll();
    }

    public CountdownTimer(long timeoutMillis) {
        if (timeoutMillis < 1) {
            throw new IllegalArgumentException(CountingOutputStream.decodeString(""));
        }
        this.timeoutMillis = timeoutMillis;
    }

    public void addListener(TimeoutListener listener) {
        listeners.addElement(listener);
    }

    /**
     * Each call clears the flag and spawns a new thread, so calling it twice runs two countdowns.
     */
    public synchronized void start() {
        cancelled = false;
        Thread t = new Thread(this, TimerStrings.decode(""));
        t.setDaemon(true);
        t.start();
    }

    public final void fireTimeout() {
        for (Enumeration en = listeners.elements(); en.hasMoreElements();) {
            TimeoutListener ie = (TimeoutListener) en.nextElement();
            ie.onTimer(this);
        }
    }
}
