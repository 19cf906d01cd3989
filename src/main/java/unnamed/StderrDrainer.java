package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

import solvazo.AppLogger;

/**
 * Reads the error stream of an ExifTool process line by line and logs each line, so the process never blocks on a
 * full pipe. Ends when the stream ends or is closed.
 */
public class StderrDrainer implements Runnable {
    private final BufferedReader reader;

    public StderrDrainer(BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        try {
            String line;
            // readLine returns null at end of stream, which ends the loop.
            while ((line = this.reader.readLine()) != null) {
                // Blank and whitespace-only lines are skipped; every other line is logged as a
                // warning.
                if (!line.trim().isEmpty()) {
                    AppLogger.logWarning(line);
                }
            }
        } catch (IOException e) {
            // the stream was closed when the process stopped
        }
    }
}
