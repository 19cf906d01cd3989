/*
 * Static logger shared by the whole program: every public log method ends in the synchronized
 * writeEntry, which stamps a message with the current time and a level tag and prints it to
 * standard output. Once openLogFile has succeeded, writeEntry also appends the message to a
 * buffered file. Consecutive identical messages are collapsed into a repeat count that is written
 * before the next different message. Call openLogFile before expecting file output, and closeFile
 * to end it.
 */
package solvazo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import solvazo.settings.LRTSettings;

import unnamed.LogStrings;

public class AppLogger {
    private static BufferedWriter writer = null;
    /**
     * Keeps the raw text of the last six messages for getRecentMessages, without time or level.
     */
    private static final RingBuffer<String> recentMessages = new RingBuffer<>(6);
    private static DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern(LogStrings.decode(""));
    /**
     * lastMessage and repeatCount drive the duplicate suppression in writeEntry; repeatCount
     * counts only the copies that were not printed.
     */
    private static String lastMessage = null;
    private static FileWriter fileWriter = null;
    private static int repeatCount = 0;

    public static void debugLog(String str, Throwable th) {
        // Gated on the settings' debug flag; when it is off, nothing is printed or recorded.
        if (LRTSettings.getInstance()._debug) {
            writeEntry(str, LogStrings.decode(""), th);
        }
    }

    public static void logWarning(String str) {
        writeEntry(str, LogStrings.decode(""), null);
    }

    public static void logError(String str, Throwable th) {
        writeEntry(str, LogStrings.decode(""), th);
    }

    /**
     * Opens the file for overwrite, truncating any existing content; on IOException the trace is
     * printed, false is returned and the writer fields keep their earlier values.
     */
    public static boolean openLogFile(String str) {
        try {
            File file = new File(str);
            fileWriter = new FileWriter(file);
            writer = new BufferedWriter(fileWriter);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static RingBuffer<String> getRecentMessages() {
        return recentMessages;
    }

    public static boolean isOpen() {
        return writer != null;
    }

    public static void logInfo(String str) {
        writeEntry(str, LogStrings.decode(""), null);
    }

    public static void logLine(String str) {
        writeEntry(str, LogStrings.decode(""), null);
    }

    /**
     * Synchronized so that entries from several threads neither interleave nor race on lastMessage
     * and repeatCount.
     */
    public static synchronized void writeEntry(String str, String str2, Throwable th) {
        StringBuilder builder = new StringBuilder();
        LocalDateTime localDateTimeNow = LocalDateTime.now();
        String timeStr = timeFormatter.format(localDateTimeNow);
        builder.append(timeStr);
        builder.append(LogStrings.decode(""));
        builder.append(str2);
        builder.append(str);
        builder.append("\n");
        // Recorded before the repeat check, so suppressed duplicates still reach the ring buffer.
        recentMessages.add(str);
        if (th != null) {
            if (th.getMessage() != null && !th.getMessage().isEmpty()) {
                builder.append(th.getMessage() + "\n");
            }
            for (StackTraceElement stackTraceElement : th.getStackTrace()) {
                builder.append(stackTraceElement.toString());
                builder.append("\n");
            }
        }
        // Repeats of the same message are only counted; the count is written before the next different message
        if (lastMessage != null && lastMessage.equals(str)) {
            repeatCount++;
            return;
        }
        lastMessage = str;
        // A summary is written only for two or more suppressed copies. For example, four identical
        // calls in a row print the first call, leave repeatCount at 3, and the next different
        // message is preceded by a summary carrying 4.
        if (repeatCount > 1) {
            String str3 = timeFormatter.format(localDateTimeNow) + " " + str2 + "" + (repeatCount + 1) + "";
            System.out.print(str3);
            try {
                if (isOpen()) {
                    writer.append((CharSequence) str3);
                    writer.flush();
                }
            } catch (IOException e) {
                System.out.println(LogStrings.decode(""));
                e.printStackTrace();
            }
            repeatCount = 0;
        }
        System.out.print(builder.toString());
        // A failing write is reported on standard output and not rethrown, so the caller carries
        // on.
        try {
            if (isOpen()) {
                writer.append((CharSequence) builder);
                writer.flush();
            }
        } catch (IOException e2) {
            System.out.println(LogStrings.decode(""));
            e2.printStackTrace();
        }
    }

    public static void closeFile() {
        try {
            if (writer != null) {
                writer.close();
            }
            if (fileWriter != null) {
                fileWriter.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void debugMessage(String str) {
        if (LRTSettings.getInstance()._debug) {
            writeEntry(str, LogStrings.decode(""), null);
        }
    }

    public static void logMessage(String str) {
        writeEntry(str, LogStrings.decode(""), null);
    }

    /**
     * Alias of debugMessage, so it is also gated by the debug flag.
     */
    public static void logDebug(String str) {
        debugMessage(str);
    }

    public static void logNotice(String str) {
        logInfo(str);
    }
}
