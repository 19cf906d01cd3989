package solvazo;

/**
 * The program's log under the short name some callers use: the {@link AppLogger} methods.
 */
public class Log extends AppLogger {

    public static void debug(String message) {
        // Same as AppLogger.debugMessage, under a shorter name.
        debugMessage(message);
    }
}
