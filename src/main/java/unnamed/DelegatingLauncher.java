package unnamed;

import java.io.IOException;
import java.util.Map;

/** Base of launchers that start a command through another launcher. */
public abstract class DelegatingLauncher extends ProcessLauncher {

    private final CommandLauncher launcher;

    public DelegatingLauncher(CommandLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public Process launch(CommandLine cmd, Map<String, String> env) throws IOException {
        return launcher.launch(cmd, env);
    }
}
