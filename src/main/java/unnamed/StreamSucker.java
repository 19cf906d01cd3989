package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import solvazo.AppLogger;

/**
 * Thread that reads the output of a started process to its end, logging each line under the given name, so the
 * process never blocks on a full pipe.
 */
public class StreamSucker extends Thread {
    private final InputStream stream;
    private final String name;

    public StreamSucker(InputStream stream, String name) {
        this.stream = stream;
        this.name = name;
        // Daemon, so an unfinished reader never keeps the JVM from exiting.
        setDaemon(true);
    }

    @Override
    public void run() {
        // Decodes with the platform default charset; the stream is closed when reading ends.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(this.stream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are dropped.
                if (!line.trim().isEmpty()) {
                    AppLogger.logInfo(this.name + " " + line);
                }
            }
        } catch (IOException e) {
            // the process ended and closed its output
        }
    }
}
