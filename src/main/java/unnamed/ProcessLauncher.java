/*
 * Starts commands with Runtime.exec after turning the environment map into entry strings through
 * ConfigMapUtil. Subclasses supply the variant that takes a working directory. isFailure treats
 * every nonzero exit code as a failure.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public abstract class ProcessLauncher implements CommandLauncher {

	public Process launch(CommandLine cmdl, Map<String, String> envp) throws IOException {
		String[] envArray = ConfigMapUtil.toEntryStrings(envp);
		return Runtime.getRuntime().exec(cmdl.getCommandArray(), envArray);
	}

	public abstract Process launch(CommandLine cmdl, Map<String, String> envp, File dir) throws IOException;

	public boolean isFailure(int i) {
		return (i != 0);
	}
}
