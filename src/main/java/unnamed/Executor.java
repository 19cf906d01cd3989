/*
 * Declares how command lines are started as processes. The run overloads return an int and may
 * take an environment map, while execute and executeAsync hand results to a ResultHandler instead.
 * Working directory, stream handler, process listener, callback and success codes are set through
 * paired getters and setters.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/** Runs command lines as processes, in the foreground or in the background. */
public interface Executor {

    int run(CommandLine commandLine) throws IndexedIOException, IOException;

    int run(CommandLine commandLine, Map<String, String> environment) throws IndexedIOException, IOException;

    void execute(CommandLine commandLine, ResultHandler handler) throws IndexedIOException, IOException;

    void executeAsync(CommandLine commandLine, Map<String, String> environment, ResultHandler handler)
            throws IndexedIOException, IOException;

    void setSuccessCode(int code);

    void setSuccessCodes(int[] codes);

    /**
     * Takes a process exit value and answers whether it counts as a failure.
     */
    boolean isFailureCode(int exitValue);

    File getDirectory();

    void setDirectory(File workingDirectory);

    ProcessStreamHandler getStreamHandler();

    void setStreamHandler(ProcessStreamHandler streamHandler);

    ProcessListener getProcessListener();

    void setProcessListener(ProcessListener processListener);

    ProcessFilter getCallback();

    void setCallback(ProcessFilter callback);
}
