/*
 * Passes launches on to the wrapped launcher. With no directory the command goes through
 * unchanged; otherwise a new command line is launched: two fixed leading words, then the original
 * words, with the directory not passed on.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class CommandExecutor2 extends DelegatingLauncher {
	public CommandExecutor2(final ProcessLauncher watchdog) {
		super(watchdog);
	}

	@Override
	public Process launch(final CommandLine cmdline, Map<String, String> env, final File dir) throws IOException {
		if (dir == null)
			return launch(cmdline, env);
		else {
			// with a directory the command is wrapped in a new command line
			final CommandLine cmd = new CommandLine(XorTextA.decode(""));
			cmd.addWord(CommandText.decode(""));
			cmd.addArgs(cmdline.getCommandArray());
			return launch(cmd, env);
		}
	}
}
