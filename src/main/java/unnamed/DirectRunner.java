package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/** Launcher that starts the command directly through the runtime, in the given working directory. */
public class DirectRunner extends ProcessLauncher {

    @Override
    public Process launch(CommandLine cmd, Map<String, String> env, File workingDir) throws IOException {
        // exec takes the environment as an array of strings, so the map is turned into one.
        return Runtime.getRuntime().exec(cmd.getCommandArray(), ConfigMapUtil.toEntryStrings(env), workingDir);
    }
}
