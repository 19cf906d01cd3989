/*
 * Runs over an input stream line by line. Lines containing a decoded marker become progress
 * updates on the main window, posted through MainWindow.runOnEdt, and the rest go to AppLogger as
 * warnings. Progress is reset when the stream ends or the thread is interrupted.
 */
package unnamed;

import java.io.InputStream;
import java.util.Calendar;
import java.util.Scanner;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.MainWindow;

/**
 * Reads lines from an input stream, reporting matching lines as progress
 * on the main window and logging the others.
 */
public class StreamLogger implements Runnable {
    public final InputStream stream;
    public final String name;

    public StreamLogger(InputStream stream, String str) {
        this.stream = stream;
        this.name = str;
    }

    @Override
    public void run() {
        Scanner s = new Scanner(stream);
        Calendar.getInstance().getTimeInMillis();

        for (int i = 1; s.hasNextLine(); i++) {
            // Interruption is checked only between lines, so a hasNextLine that is still waiting
            // delays the stop.
            if (Thread.currentThread().isInterrupted()) {
                SolvaZoMain.mainFrame.updateProgress(CropLayout.xorText(""), "", 0, 0);
                break;
            }
            String text = s.nextLine();
            if (text.contains(CodecNotYetSupported.decodeString(""))) {
                // The lambda can capture only effectively final variables and i keeps changing, so
                // the values are copied first. The 250th line shows as 50 of 100.
                int idx = i;
                String str = text;
                String argName = this.name;
                MainWindow.runOnEdt(() -> SolvaZoMain.mainFrame.updateProgress(
                        CodecNotYetSupported.decodeString(""),
                        argName + " " + str,
                        idx % 100, 100)
                );
            } else {
                AppLogger.logWarning(text);
            }
        }

        SolvaZoMain.mainFrame.updateProgress(CropLayout.xorText(""), "", 0, 0);
    }
}
