package unnamed;

/**
 * Process listener for {@link CommandExecutor} that kills the process once it runs longer than the given time
 * (a {@link ProcessWatchdog} started with the process), and reports a failure of the watchdog when the run ends.
 */
public class TimeoutProcessListener extends ProcessWatchdog implements ProcessListener {

    /**
     * @param timeout time limit in milliseconds, {@link ProcessWatchdog#NO_TIMEOUT} for none
     */
    public TimeoutProcessListener(long timeout) {
        super(timeout);
    }

    /**
     * Runs before the process starts; clears the watchdog's signal from any earlier run.
     */
    @Override
    public void onPrepare() {
        resetSignal();
    }

    @Override
    public void onStarted(Process process) {
        // Gives the started process to the watchdog, which can then kill it after the timeout.
        setProcess(process);
    }

    @Override
    public void onWaitDone() {
        // The wait has ended, so the watchdog stops.
        stop();
    }

    /**
     * Called after the run ends; a failure the watchdog recorded is rethrown here.
     */
    @Override
    public void onFinish() throws Exception {
        rethrowFailure();
    }
}
