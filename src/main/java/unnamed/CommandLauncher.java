package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/** Starts the process of a command line, with an environment and, optionally, a working directory. */
public interface CommandLauncher {

    Process launch(CommandLine cmd, Map<String, String> env) throws IOException;

    /**
     * The two-argument launch takes no working directory.
     */
    Process launch(CommandLine cmd, Map<String, String> env, File workingDir) throws IOException;

    /** Whether the exit value of a process started by this launcher means a failure. */
    boolean isFailure(int exitValue);
}
