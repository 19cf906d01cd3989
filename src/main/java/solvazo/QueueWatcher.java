/*
 * Background thread that polls a queue file inside the application folder and imports each folder
 * listed in it. After a two-second start delay it loops forever. While the status reports the
 * window closed, it waits in 500 ms steps. For the Lightroom Classic variant, it prepares the
 * exported-photos folder. When the queue file exists, it reads it line by line, imports the listed
 * folders through the window's importer, deletes the file, and then sleeps two seconds. The thread
 * ends when an interrupt hits the start delay, when deletion fails twice, on an I/O error, or when
 * a marker line from another product version is found.
 */
package solvazo;

import com.twelvemonkeys.util.NullMap;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import unnamed.FileNameUtils;
import unnamed.StringPool;
import unnamed.StringUtils;

class QueueWatcher extends Thread {
    final MainWindow mainWindow;
    /**
     * Captured once at construction from SolvaZoMain.folder, so later changes to that static field
     * do not move the watched queue.
     */
    final String folder = SolvaZoMain.folder;

    public void run() {
        try {
            // An interrupt during this initial delay ends the thread before any polling.
            sleep(2000);
        } catch (InterruptedException ignored) {
            return;
        }
        File queue = new File(folder + File.separator + "");
        AppLogger.logWarning("" + queue.getPath());
        while (true) {
            // While closed, the thread polls every 500 ms; an interrupt is swallowed and polling
            // simply continues.
            if (!SolvaZoMain.getInstance().getStatus().isLRTOpen()) {
                try {
                    sleep(500);
                } catch (InterruptedException ignored) {
                    continue;
                }
                continue;
            }


            if (SolvaZoMain.isLightroomClassicVersion()) {
                try {
                    // A failure to prepare the directory only logs the path; the queue is still
                    // processed.
                    FileNameUtils.prepareDirectory(SolvaZoMain.exportedPhotosFolder);
                } catch (IOException e) {
                    AppLogger.logLine(SolvaZoMain.exportedPhotosFolder.getPath() + "");
                }
            }

            if (queue.isFile()) { // a blank (hidden) file name names the folder: no queue file
                AppLogger.logWarning(NullMap.l(""));
                FileInputStream fstream = null;
                DataInputStream in = null;
                BufferedReader br = null;
                try {
                    fstream = new FileInputStream(queue);
                    in = new DataInputStream(fstream);
                    br = new BufferedReader(new InputStreamReader(in));
                    boolean newFilesHaveBeenImported = false;
                    String line;
                    while ((line = br.readLine()) != null) {
                        boolean autosetup = false;
                        // Lines starting with the marker prefix are treated separately. Every
                        // other line is split into folder path and project name, plus an optional
                        // third token that turns on automatic setup when it matches.
                        if (!line.startsWith(StringPool.decode(""))) {
                            String[] tokens = StringUtils.split(line, NullMap.l(""));
                            if (tokens.length > 2) {
                                if (tokens[2].equals(StringPool.decode(""))) {
                                    autosetup = true;
                                }
                            }

                            final File f = new File(tokens[0]);

                            // Paths that are missing or are plain files are only logged and
                            // skipped; the rest of the queue is still read.
                            if (f.exists() && f.isDirectory()) {
                                AppLogger.logWarning(f.getPath() + "");
                                // replaceAll treats its first argument as a regular expression,
                                // not as literal text.
                                String projectName = tokens[1].replaceAll(NullMap.l(""), StringPool.decode(""));
                                QueueWatcher.this.mainWindow.importer.importFolder(f, projectName, autosetup, false);
                            } else {
                                AppLogger.logWarning(f.getPath() + "");
                            }
                        } else if (!line.contains("" + SolvaZoMain.productName + "" + SolvaZoMain.version)) {
                            newFilesHaveBeenImported = true;
                        }
                    }
                    // The streams are closed before the delete, since an open stream can block
                    // deletion on Windows.
                    br.close();
                    in.close();
                    fstream.close();
                    // Deletion is retried once after one second. A second failure warns the user
                    // and stops the watcher, so the same file is not read and imported again on
                    // the next poll.
                    if (!queue.delete()) {
                        try {
                            sleep(1000);
                        } catch (InterruptedException ignored) {
                        }
                        // try again
                        if (!queue.delete()) {
                            AppLogger.logWarning(queue.getPath() + "");
                            QueueWatcher.this.mainWindow.showWarning(Messages.get(NullMap.l("")),
                                    Messages.get(StringPool.decode("")) + "" + queue.getPath(), true);
                            return;
                        }
                    }
                    if (newFilesHaveBeenImported) {
                        AppLogger.logWarning(NullMap.l(""));
                        QueueWatcher.this.mainWindow.showInfo(Messages.get(StringPool.decode("")),
                                Messages.get(NullMap.l("")));
                        return;
                    }
                } catch (IOException ioe) {
                    // Read errors are logged, shown to the user with the queue path, and end the
                    // thread.
                    AppLogger.logError("" + ioe.getMessage(), ioe);
                    QueueWatcher.this.mainWindow.showError(Messages.get(StringPool.decode("")),
                            Messages.get(NullMap.l("")) + "" + queue.getPath() + "", true);
                    return;
                } finally {
                    // Closing again here covers the exception paths; anything thrown by this
                    // second close is printed and ignored.
                    try {
                        br.close();
                        in.close();
                        fstream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                // Pause between polls; an interrupt is only logged and polling goes on.
                Thread.sleep(2000);
            } catch (InterruptedException ie2) {
                AppLogger.logInfo(StringPool.decode(""));
            }
        }
    }

    public QueueWatcher(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
    }
}
