package unnamed;

/**
 * A logging channel of the container library: messages at or above the channel's level are written.
 */
public abstract class Logger {
    /**
     * Levels are ordered numbers; a message is written when its level passes isLoggable.
     */
    public static final int INFO = 3;
    public static final int WARN = 5;
    // The level the channel writes from when none is set
    protected static final int defaultLevel = WARN;
    // The level used when the setting can't be read: everything is written
    protected static final int fallbackLevel = 1;

    public abstract void setPrefix(String prefix);

    public abstract boolean isLoggable(int level);

    public abstract void log(int level, Object message);

    public abstract void log(int level, Object message, Throwable throwable);

    // Writes the message followed by the argument
    public void logWithArgument(int level, Object message, Object argument) {
        // Message and argument are joined only for a level that is written, so off levels build no
        // string.
        if (isLoggable(level))
            log(level, String.valueOf(message) + argument);
    }
}
