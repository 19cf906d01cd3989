/*
 * Turns a command-line argument array into a fixed set of launch flags plus one input file. parse
 * makes a single pass: arguments carrying the option prefix are matched against the known option
 * strings and either set a local flag or set a system property, and any other argument is taken as
 * the input file. The input file must exist and must be the final argument. The getters only read
 * the resulting fields, with isGui returning the inverse of the no-GUI flag.
 */
package unnamed;

import java.io.File;

import solvazo.SolvaZoApp;

public final class LaunchArgs {
	private final boolean noGui, verify, force;
	private final File inputFile;
	private final boolean batch;
	public boolean isBatch() {
		return batch;
	}
	private final boolean dryRun;
	
	private LaunchArgs(boolean force, boolean noGui, boolean batch, boolean verify, boolean dryRun, File inputFile) {
		super();
		this.force = force;
		this.noGui = noGui;
		this.batch = batch;
		this.verify = verify;
		this.inputFile = inputFile;
		this.dryRun = dryRun;
	}
	
	
	
	public boolean isForce() {
		return force;
	}

	public static LaunchArgs parse(String[] args) throws ArgumentException {
		final int l = args.length;
		boolean force = false;
		boolean noGui = false;
		boolean batch = false;
		boolean verify = false;
		boolean dryRun = false;
		File inputFile = null;
		for (int i = 0; i < l; i++) {
			String arg = args[i];
			// Options are recognised by a shared prefix; a prefixed argument that matches no known
			// option raises ArgumentException instead of being skipped.
			if (arg.startsWith(TextDecoder.decode(""))) {
				if (SolvaZoApp.decode("").equals(arg)) {
					force = true;
				} else if (TextDecoder.decode("").equals(arg)) {
					noGui = true;
				} else if (SolvaZoApp.decode("").equals(arg)) {
					batch = true;
				} else if (TextDecoder.decode("").equals(arg)) {
					// This option changes a JVM-wide system property during parsing, so the effect
					// happens even if a later argument makes parse throw.
					System.setProperty(SolvaZoApp.decode(""), TextDecoder.decode(""));
				} else if (SolvaZoApp.decode("").equals(arg)) {
					verify = true;
				} else if (TextDecoder.decode("").equals(arg)) {
					dryRun = true;
				} else {
					throw new ArgumentException(SolvaZoApp.decode("") + arg + "");
				}
			} else {
				inputFile = new File(arg);
				if (!inputFile.exists()) {
					throw new ArgumentException(TextDecoder.decode("") + arg + SolvaZoApp.decode(""));
				}
				// the input file has to be the last argument
				if (i+1 < l) {
					// Anything after the file is rejected here, including arguments that would
					// otherwise be valid options.
					throw new ArgumentException(TextDecoder.decode(""));
				}
			}
		}
		// An empty array, or one holding only options, ends here because a non-option argument is
		// required.
		if (inputFile == null) {
			throw new ArgumentException(SolvaZoApp.decode(""));
		}
		return new LaunchArgs(force, noGui, batch, verify, dryRun, inputFile);
	}



	public boolean isGui() {
		return !noGui;
	}

	public boolean isVerify() {
		return verify;
	}

	public boolean isDryRun() {
		return dryRun;
	}

	public File getInputFile() {
		return inputFile;
	}
}
