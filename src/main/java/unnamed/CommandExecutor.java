/*
 * Launches an external command through a CommandLauncher and waits for it to end. run does this on
 * the caller's thread, while execute and executeAsync start a new worker thread. runProcess
 * connects the process's input, output and error streams to the stream handler, notifies the
 * callback and listener, waits for exit, then finishes and closes the streams before judging the
 * exit value. The first stream error of a run is kept in pendingError and rethrown only after all
 * streams are closed. The directory, stream handler, listener and success codes are fields read by
 * each run.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class CommandExecutor implements Executor {

	/**
	 * Null means no exit value counts as a failure. Empty means the launcher decides. Otherwise
	 * any value not in the array is a failure.
	 */
	private int[] successCodes;
	private IOException pendingError;
	private ProcessStreamHandler streamHandler;
	private ProcessFilter callback;
	private final CommandLauncher processFactory;
	private ProcessListener processListener;
	private File directory;
	private Thread worker;

	public int run(CommandLine commandLine) throws IndexedIOException, IOException {
		return run(commandLine, (Map) null);
	}

	public void setSuccessCode(int code) {
		setSuccessCodes(new int[]{code});
	}

	public void setSuccessCodes(int[] codes) {
		// Cloned, so later changes to the caller's array do not affect this executor.
		successCodes = codes == null ? null : (int[]) codes.clone();
	}

	public boolean isFailureCode(int exitValue) {
		if (successCodes == null) return false;
		// Example: with codes {0, 2}, exit value 2 returns false and exit value 1 returns true.
		if (successCodes.length == 0) return processFactory.isFailure(exitValue);
		int[] codes = successCodes;
		int codeCount = (codes.length);
		for (int index = 0; index < codeCount; index++) {
			int currentCode = (codes[index]);
			if (currentCode == exitValue) return false;
		}
		return true;
	}

	public Process startProcess(CommandLine commandLine, Map<String, String> environment, File workingDirectory) throws IOException {
		if (processFactory == null) throw new IllegalStateException(StringTableB.decode(""));
		// A null working directory skips the existence check and is handed to the launcher as
		// null.
		if (workingDirectory != null) {
			if (!(workingDirectory.exists())) throw new IOException(
	workingDirectory + StringTableA.decode("")
			);
		}
		return processFactory.launch(commandLine, environment, workingDirectory);
	}

	public Thread newThread(Runnable runnable, String name) {
		return new Thread(runnable, name);
	}

	public void execute(CommandLine commandLine, ResultHandler runnable) throws IndexedIOException, IOException {
		executeAsync(commandLine, (Map) null, runnable);
	}

	public CommandExecutor() {
		super();
		streamHandler = new StreamRedirector();
		successCodes = new int[0];
		// Defaults to the current directory, as an absolute File.
		directory = new File("").getAbsoluteFile();
		pendingError = null;
		processFactory = StringDecoder3.createProvider();
	}

	int runProcess(CommandLine commandLine, Map<String, String> environment, File workingDirectory, ProcessStreamHandler streamHandler) throws IOException {
		// Cleared at the start of each run so an error from an earlier run is not rethrown.
		pendingError = null;
		Process process = startProcess(commandLine, environment, workingDirectory);
		try {
			streamHandler.readInputInto(process.getOutputStream());
			streamHandler.pipeToOutput(process.getInputStream());
			streamHandler.pipeToError(process.getErrorStream());
		}
		 catch (IOException exception) {
			process.destroy();
			throw exception;
		}
		// The handler starts only after all three streams are attached.
		streamHandler.start();
		try {
			if (getCallback() != null) getCallback().matches(process);
			if (processListener != null) processListener.onStarted(process);
			int exitValue;
			try {
				exitValue = process.waitFor();
			}
			 catch (InterruptedException exception) {
				process.destroy();
				// sentinel exit value reported when the wait is interrupted
				exitValue = 0xdeadbeef;
			}
			finally {
				// Always clears the calling thread's interrupt flag, so later blocking calls on
				// this thread are not cut short.
				Thread.interrupted();
			}
			if (processListener != null) processListener.onWaitDone();
			try {
				// Errors from finishing or closing the streams are recorded rather than thrown, so
				// all three streams still get closed before the first error is rethrown.
				streamHandler.finish();
			}
			 catch (IOException exception) {
				recordError(exception);
			}
			closeStreams(process);
			if (getPendingError() != null) throw getPendingError();
			if (processListener != null) {
				try {
					processListener.onFinish();
				}
				 catch (IOException exception) {
					throw exception;
				}
				 catch (Exception exception) {
					throw new IOException(exception.getMessage());
				}
			}
			// Checked last, so stream and listener errors take precedence over a failing exit
			// value. The thrown exception carries the exit value.
			if (isFailureCode(exitValue)) throw new IndexedIOException(
	StringTableB.decode("") + exitValue,
	exitValue
			);
			return exitValue;
		}
		finally {
			// Runs on every exit path once the process has started, including when an exception is
			// thrown.
			if (getCallback() != null) getCallback().isAllowed(process);
		}
	}

	private void closeStreams(Process process) {
		try {
			process.getInputStream().close();
		}
		 catch (IOException exception) {
			recordError(exception);
		}
		try {
			process.getOutputStream().close();
		}
		 catch (IOException exception) {
			recordError(exception);
		}
		try {
			process.getErrorStream().close();
		}
		 catch (IOException exception) {
			recordError(exception);
		}
	}

	public ProcessFilter getCallback() {
		return callback;
	}

	public void setCallback(ProcessFilter callback) {
		this.callback = callback;
	}

	public void setProcessListener(ProcessListener processListener) {
		this.processListener = processListener;
	}

	public File getDirectory() {
		return directory;
	}

	public void setDirectory(File workingDirectory) {
		directory = workingDirectory;
	}

	public ProcessStreamHandler getStreamHandler() {
		return streamHandler;
	}

	public void setStreamHandler(ProcessStreamHandler streamHandler) {
		this.streamHandler = streamHandler;
	}

	public Thread getWorker() {
		return worker;
	}

	public int run(CommandLine commandLine, Map<String, String> environment) throws IndexedIOException, IOException {
		// A null directory is allowed and passed on. A directory that does not exist fails before
		// anything is launched.
		boolean awaitResult = directory == null || (directory.exists());
		if (!awaitResult) throw new IOException(directory + StringTableA.decode(""));
		return runProcess(commandLine, environment, directory, streamHandler);
	}

	private void recordError(IOException exception) {
		// Keeps only the first error of a run.
		if (pendingError == null) pendingError = exception;
	}

	public ProcessListener getProcessListener() {
		return processListener;
	}

	public void executeAsync(CommandLine commandLine, Map<String, String> environment, ResultHandler runnable) throws IndexedIOException, IOException {
		boolean executionSucceeded = directory == null || (directory.exists());
		if (!executionSucceeded) throw new IOException(directory + StringTableB.decode(""));
		// onPrepare runs on the caller's thread, before the worker starts.
		if (processListener != null) processListener.onPrepare();
		Runnable task = new CallbackTask(this, commandLine, environment, runnable);
		// Stored in a field, so getWorker returns the thread from the most recent call only.
		worker = newThread(task, StringTableA.decode(""));
		getWorker().start();
	}

	private IOException getPendingError() {
		return pendingError;
	}

}
