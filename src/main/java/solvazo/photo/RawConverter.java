/*
 * Converts a source image file by launching an external converter process and judging success from
 * the output file. runConverterProcess builds the argument list and starts the process, with its
 * merged output drained by a StreamSucker. It then polls until the destination file stops growing
 * or the time budget runs out; convertFile and convertForPreview call it with fixed arguments.
 * When source and destination share a path, output goes to a temporary name that replaces the
 * original afterwards. convertViaScript builds a similar command with CommandLine, environment
 * variables and CommandExecutor.
 */
package solvazo.photo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

import unnamed.CommandExecutor;
import unnamed.CommandLine;
import unnamed.EncodedMessages;
import unnamed.EncodedStrings;
import unnamed.FileNameUtils;
import unnamed.StreamSucker;
import unnamed.TimeoutProcessListener;

/**
 * Raw file conversion utility.
 */
public class RawConverter {

	/**
	 * Guards only the check-and-create of the destination directory, so concurrent conversions do
	 * not race on mkdir.
	 */
	final public static Object LOCK = new Object();

	/**
	 * Runs the converter to create the given destination file from the given
	 * source file.
	 *
	 * @param destinationFile - file to create
	 * @param sourceFile - file to convert
	 * @throws IOException -
	 * @return 0 for success
	 */
	public static int convertFile(File destinationFile, File sourceFile)
			throws IOException {
		// Always asks for a stored location with index 1024, which passes the 640 threshold, and
		// never asks for a full preview.
		return runConverterProcess(destinationFile, sourceFile, false, true, 1024, false);
	}

	/**
	 * Runs the converter to create a preview file next to the given source file.
	 *
	 * @param sourceFile - file to convert
	 * @throws IOException
	 * @return 0 for success
	 */
	public static int convertForPreview(File sourceFile, boolean gray, boolean hasStoredDNGDir, int dngLocationIndex)
			throws IOException {
		// The preview file sits in the source's directory under the source's base name.
		File tiffFile = new File(sourceFile.getParentFile().getPath() + File.separator + FileNameUtils.getBaseName(sourceFile) + "");
		return runConverterProcess(tiffFile, sourceFile, gray, hasStoredDNGDir, dngLocationIndex, false);
	}

	/**
	 * Runs the converter to create the given destination file from the given
	 * source file.
	 *
	 * @param destinationFile - file to create
	 * @param sourceFile - file to convert
	 * @throws IOException
	 * @return 0 for success
	 */
	public static int runConverterProcess(File destinationFile, File sourceFile, boolean gray, boolean hasStoredDNGDir, int dngLocationIndex, boolean fullPreview)
	throws IOException {
		int errorCode = 1;

		// make sure parent directory exists
		synchronized (LOCK)
		{
			File destinationDir = destinationFile.getParentFile();
			// mkdir creates one level only, so a missing grandparent makes this fail and the
			// method returns 1 before any process starts.
			if (!destinationDir.exists())
			{
				AppLogger.logMessage("" + destinationDir.getPath());
				boolean success = destinationDir.mkdir();
				if (!success)
				{
					AppLogger.logLine(EncodedStrings.decodeText(""));
					return 1;
				}
			}
		}
		File fileOut = destinationFile;
		// The paths are compared ignoring case. fileOut keeps the requested target, and
		// destinationFile becomes the temporary name the converter writes to.
		if (sourceFile.getPath().equalsIgnoreCase(destinationFile.getPath()))
		{
			// source and target are the same. must rename.
			destinationFile = new File(fileOut.getParentFile().getPath() + File.separator + FileNameUtils.getBaseName(fileOut) + "" + FileNameUtils.getExtension(fileOut));
		}

		try
		{
			ArrayList<String> parameters = new ArrayList<String>();


			if (SolvaZoMain.isAltLayout())
			{
				parameters.add(EncodedMessages.decodeText(""));
				parameters.add(EncodedStrings.decodeText(""));
				parameters.add(EncodedMessages.decodeText(""));
				parameters.add(EncodedStrings.decodeText(""));
				parameters.add(EncodedMessages.decodeText(""));
				parameters.add(SolvaZoMain.getConverterPath());
			}
			else
			{
				parameters.add(EncodedStrings.decodeText(""));
				parameters.add(EncodedMessages.decodeText(""));
				parameters.add(EncodedStrings.decodeText(""));
				parameters.add(EncodedMessages.decodeText(""));
				parameters.add(EncodedStrings.decodeText(""));
				parameters.add(SolvaZoMain.getConverterPath());
				parameters.add(EncodedMessages.decodeText(""));
			}
			parameters.add(EncodedStrings.decodeText(""));
			parameters.add(EncodedMessages.decodeText(""));
			if (gray)
				parameters.add(EncodedStrings.decodeText(""));
			// The location index is passed only when it is 640 or more; convertViaScript requires
			// more than 640.
			if (hasStoredDNGDir && dngLocationIndex >= 640)
			{
				parameters.add(EncodedMessages.decodeText(""));
				parameters.add("" + dngLocationIndex);
			}
			if (fullPreview)
			{
				parameters.add(EncodedStrings.decodeText(""));
			}
			else
			{
				parameters.add(EncodedMessages.decodeText(""));
			}
			parameters.add(EncodedStrings.decodeText(""));
			parameters.add(EncodedMessages.decodeText(""));
			parameters.add(destinationFile.getParentFile().getPath());
			parameters.add(EncodedStrings.decodeText(""));
			parameters.add(destinationFile.getName());
			parameters.add(sourceFile.getPath());
			parameters.removeIf(String::isEmpty); // hidden (blank) words are left out
			ProcessBuilder pb = new ProcessBuilder(parameters);
			// Merging stderr into stdout lets one StreamSucker drain everything, so the process
			// cannot stall on a full output pipe.
			pb = pb.redirectErrorStream(true);

			Process p = pb.start();
			StreamSucker s = new StreamSucker(p.getInputStream(), "" + sourceFile.getPath());
			s.start();

			// wait for file to exist
			int waitIntervalMS = 250;
			// dngConverterTimeout is in seconds, e.g. 30 gives 30000/250 = 120 polls. A full
			// preview multiplies the budget and polls every second, so a multiplier of 4 also
			// gives 120 polls but 120 s in all.
			int maxWait = LRTSettings.getInstance().dngConverterTimeout * 1000;
			if (fullPreview) 
			{
				maxWait *= LRTSettings.getInstance().fullPreviewTimeoutMultiplier;
				waitIntervalMS = 1000;
			}
			errorCode = 1; // error
			try
			{
				long lastFileLength = -1;
				for (int i = 0; i < maxWait / waitIntervalMS; i++)
				{
					// An interrupt ends polling with errorCode still 1.
					if (Thread.currentThread().isInterrupted()) break;
					Thread.sleep(waitIntervalMS);
					// Success needs a non-empty file whose length matches the previous poll, i.e.
					// unchanged for one full interval. The first time the file is seen only its
					// length is recorded, so success comes on the second poll at the earliest.
					if (destinationFile.exists() && destinationFile.length() > 0 && destinationFile.length() == lastFileLength) // note: if file does not exist, length will be 0.
					{
						errorCode = 0; // success
						break;
					}
					else
					{
						lastFileLength = destinationFile.exists() ? destinationFile.length() : -1;
					}
				}
				if (errorCode == 1)
				{
					AppLogger.logWarning("" + destinationFile.getPath());
				}
			}
			catch (InterruptedException ex)
			{
				// Thread.sleep clears the interrupt flag when it throws, so the caller sees only
				// the failure code.
				errorCode = 1; // did not work
			}

		}
		catch (Throwable t)
		{
			// A failure while building or starting the process is logged and control falls through
			// to the rename step with the current errorCode.
			AppLogger.logError(EncodedMessages.decodeText(""), t);
		}
		// if source and destination were the same, the result is in the new temp file destinationFile. rename it.
		if (!fileOut.getPath().equalsIgnoreCase(destinationFile.getPath()) && fileOut.exists() && destinationFile.exists())
		{
			// delete target file
			if (fileOut.delete())
			{
				// rename result to target
				if (!destinationFile.renameTo(fileOut))
				{
					// error
					errorCode = 1;
				}
			}
		}
		// If the original cannot be deleted, the rename is skipped and errorCode is returned
		// unchanged, even 0. A failed rename sets it to 1.
		return errorCode;
	}

    /**
     * The environment variables map names to the source file and the destination directory. The
     * result is whatever CommandExecutor.run returns, with a TimeoutProcessListener constructed
     * with 30000.
     */
    public static int convertViaScript(File destinationFile, File sourceFile, boolean gray, boolean hasStoredDNGDir, int dngLocationIndex, boolean fullPreview)
	        throws IOException {
	    int errorCode = 1;
        Map<String, File> envVars = new HashMap<String, File>();
        envVars.put(EncodedStrings.decodeText(""), sourceFile);
        envVars.put(EncodedMessages.decodeText(""), destinationFile.getParentFile());

        CommandLine command = null;
        if (SolvaZoMain.isAltLayout()) {
            command = new CommandLine(SolvaZoMain.getConverterPath());
        } else {
            command = new CommandLine(EncodedStrings.decodeText(""));
            command.addWord(EncodedMessages.decodeText(""));
            command.addWord(EncodedStrings.decodeText(""));
            command.addWord(EncodedMessages.decodeText(""));
            command.addWord(EncodedStrings.decodeText(""));
            command.addWord(SolvaZoMain.getConverterPath());
            command.addWord(EncodedMessages.decodeText(""));
        }
        command.setVariables(envVars);
        command.addWord(EncodedStrings.decodeText(""));
        command.addWord(EncodedMessages.decodeText(""));
        if (gray) {
            command.addWord(EncodedStrings.decodeText(""));
        }
        if (hasStoredDNGDir && dngLocationIndex > 640)
        {
            command.addWord(EncodedMessages.decodeText(""));
            command.addWord("" + dngLocationIndex);
        }
        if (fullPreview)
        {
            command.addWord(EncodedStrings.decodeText(""));
        }
        else
        {
            command.addWord(EncodedMessages.decodeText(""));
        }
        command.addWord(EncodedStrings.decodeText(""));
        command.addWord(EncodedMessages.decodeText(""));
        command.addWord(EncodedStrings.decodeText(""));
        command.addWord(EncodedMessages.decodeText(""));
        command.addWord(destinationFile.getName());
        command.addWord(EncodedStrings.decodeText(""));

        CommandExecutor commandExecutor = new CommandExecutor();
        TimeoutProcessListener processListener = new TimeoutProcessListener(30000L);
        commandExecutor.setProcessListener(processListener);
        errorCode = commandExecutor.run(command);

        // This check only chooses what to log; it does not change the returned code.
        if (destinationFile.exists()) {
            AppLogger.logWarning("" + destinationFile.getPath());
        } else {
            AppLogger.logLine(EncodedMessages.decodeText(""));
        }
        return errorCode;

	}

}
