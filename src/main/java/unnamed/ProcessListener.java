package unnamed;

/**
 * Hooks of a {@link CommandExecutor} run: called before an asynchronous start, once the process runs, once the wait
 * for it is over, and at the end of the run (where a failure seen during the run is reported).
 */
public interface ProcessListener {

    void onPrepare();

    /**
     * Receives the started process, so a listener can reach its streams or exit value.
     */
    void onStarted(Process process);

    void onWaitDone();

    void onFinish() throws Exception;
}
