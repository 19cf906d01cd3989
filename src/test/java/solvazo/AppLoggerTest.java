/*
 * Checks the static AppLogger in two ways: its in-memory ring keeps only the newest messages, and
 * an opened log file receives warnings, errors and the message of an error's cause.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The log writes its file and keeps the newest lines in memory. */
class AppLoggerTest {

    @Test
    void theRingKeepsTheNewestLines() {
        for (int i = 0; i < 9; i++) {
            AppLogger.logInfo("ring line " + i);
        }

        List<String> recent = new ArrayList<>(AppLogger.getRecentMessages());

        assertEquals(List.of("ring line 3", "ring line 4", "ring line 5", "ring line 6", "ring line 7",
                "ring line 8"), recent);
    }

    @Test
    void theLogFileGetsEachMessage(@TempDir File dir) throws Exception {
        File log = new File(dir, "app.log");
        assertTrue(AppLogger.openLogFile(log.getPath()));
        try {
            AppLogger.logWarning("file line");
            AppLogger.logError("failed step", new IllegalStateException("cause text"));
        } finally {
            // Closing in finally ends the file before it is read back, even when a logging call
            // throws.
            AppLogger.closeFile();
        }

        String text = Files.readString(log.toPath());
        assertTrue(text.contains("file line"));
        assertTrue(text.contains("failed step"));
        assertTrue(text.contains("cause text"));
    }
}
