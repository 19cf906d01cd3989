/*
 * Tracks Process objects and destroys them from a JVM shutdown hook. matches adds a process,
 * registering a ToggleRunner hook around this object when the list was empty. isAllowed removes a
 * process and unregisters the hook once the list is empty again. Both lock the processes Vector.
 * run takes the same lock, sets shuttingDown and destroys every tracked process, so registration
 * and removal stop once shutdown has begun.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class ProcessRegistry
implements ProcessFilter,
Runnable {
    private final Vector<Process> processes = new Vector<>();
    private boolean hookRegistered;
    private volatile boolean shuttingDown;
    private ToggleRunner shutdownHook = null;

    @Override
    public int getPriority() {
        // The priority is simply the number of tracked processes.
        return this.processes.size();
    }

    public ProcessRegistry() {
        this.hookRegistered = false;
        this.shuttingDown = false;
    }

    private void unregisterHook() {
        // Runtime.removeShutdownHook throws IllegalStateException once the JVM is shutting down,
        // so nothing is removed after shuttingDown is set.
        if (this.hookRegistered && !this.shuttingDown) {
            boolean rc = Runtime.getRuntime().removeShutdownHook(this.shutdownHook);
            if (!rc) {
                System.err.println(com.drew.metadata.aUX.l((Object)""));
            }
            // The removed hook is disabled and then started. The wait on it is capped at 20000 ms,
            // and an interrupt just ends the wait early.
            this.shutdownHook.setEnabled(false);
            this.shutdownHook.start();
            try {
                this.shutdownHook.join(20000L);
            }
            catch (InterruptedException interruptedException) {}
            this.shutdownHook = null;
            this.hookRegistered = false;
        }
    }

    public boolean isHookRegistered() {
        return this.hookRegistered;
    }

    @Override
    public void run() {
        Process process;
        Vector<Process> toDestroy;
        Vector<Process> vector = toDestroy = this.processes;
        synchronized (vector) {
            this.shuttingDown = true;
            Enumeration e = toDestroy.elements();
            while (e.hasMoreElements()) {
                process = (Process)e.nextElement();
                try {
                    process.destroy();
                }
                catch (Throwable rc) {
                    System.err.println(ShutdownText.decode(""));
                }
            }
        }
    }

    private void registerHook() {
        if (!this.shuttingDown) {
            this.shutdownHook = new ToggleRunner(this);
            Runtime.getRuntime().addShutdownHook(this.shutdownHook);
            this.hookRegistered = true;
        }
    }

    @Override
    public boolean isAllowed(Process process) {
        Vector<Process> vector = this.processes;
        synchronized (vector) {
            // removeElement drops only the first match. It returns false for an untracked process,
            // and then the hook is left alone.
            boolean rc = this.processes.removeElement(process);
            if (rc && this.processes.size() == 0) {
                this.unregisterHook();
            }
            return rc;
        }
    }

    @Override
    public boolean matches(Process process) {
        Vector<Process> vector = this.processes;
        synchronized (vector) {
            if (this.processes.size() == 0) {
                // The hook is registered only on the empty-to-non-empty transition, so a single
                // hook covers all processes.
                this.registerHook();
            }
            this.processes.addElement(process);
            // Vector accepts duplicates and contains is true right after addElement, so this
            // always returns true and a process added twice is stored twice.
            return this.processes.contains(process);
        }
    }
}
