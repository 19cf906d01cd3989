/*
 * Wraps a named java.util.logging logger so that callers pass a printf-style format and its
 * arguments. Every level method funnels into write, which checks the level before building any
 * text, formats with String.format, and hands a trailing Throwable argument to the logger as the
 * thrown exception.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The camera-raw library's logger: a named java.util.logging logger whose calls take a format and its arguments,
 * formatted only when the level is on.
 */
public class Logger2 {

    /**
     * java.util.logging returns the same logger for the same name, so several wrappers with one
     * name share its level and handlers.
     */
    private final Logger logger;

    private Logger2(String name) {
        this.logger = Logger.getLogger(name);
    }

    /**
     * Makes a new wrapper on each call; forName, get and l are the same factory.
     */
    public static Logger2 getLogger(String name) {
        return new Logger2(name);
    }

    public static Logger2 forName(String name) {
        return getLogger(name);
    }

    public static Logger2 get(String name) {
        return getLogger(name);
    }

    public static Logger2 l(String name) {
        return getLogger(name);
    }

    public boolean isLoggable(Level level) {
        return logger.isLoggable(level);
    }

    private void write(Level level, String format, Object... args) {
        // The level test comes first, so no formatting work is done for a message that would be
        // dropped.
        if (!logger.isLoggable(level)) {
            return;
        }
        Throwable thrown = null;
        // A Throwable in last place is logged as the thrown exception. It also stays in args, and
        // String.format ignores arguments the format doesn't use.
        if (args.length > 0 && args[args.length - 1] instanceof Throwable) {
            thrown = (Throwable) args[args.length - 1];
        }
        String message;
        try {
            // With no arguments the format is logged as it is, so a literal percent sign needs no
            // escaping.
            message = args.length == 0 ? format : String.format(format, args);
        } catch (RuntimeException e) {
            message = format;
        }
        logger.log(level, message, thrown);
    }

    public void severe(String format, Object... args) {
        write(Level.SEVERE, format, args);
    }

    public void error(String format, Object... args) {
        write(Level.SEVERE, format, args);
    }

    public void warning(String format, Object... args) {
        write(Level.WARNING, format, args);
    }

    public void warn(String format, Object... args) {
        write(Level.WARNING, format, args);
    }

    public void info(String format, Object... args) {
        write(Level.INFO, format, args);
    }

    public void log(String format, Object... args) {
        write(Level.INFO, format, args);
    }

    public void fine(String format, Object... args) {
        write(Level.FINE, format, args);
    }

    public void debug(String format, Object... args) {
        write(Level.FINE, format, args);
    }

    public void F(String format, Object... args) {
        write(Level.FINE, format, args);
    }

    public void debugValues(String format, Object... args) {
        write(Level.FINE, format, args);
    }

    /**
     * Passes exactly two arguments, so debugPair("%s=%s", k, v) writes k=v.
     */
    public void debugPair(String format, Object first, Object second) {
        write(Level.FINE, format, first, second);
    }

    public void logValue(String format, Object... args) {
        write(Level.FINE, format, args);
    }

    public void debugOffset(String format, Object... args) {
        write(Level.FINE, format, args);
    }

    public void debugValue(String format, Object... args) {
        write(Level.FINE, format, args);
    }

    public void logDetail(String format, Object... args) {
        write(Level.FINER, format, args);
    }

    public void logValues(String format, Object... args) {
        write(Level.FINE, format, args);
    }

    public void timing(String format, Object... args) {
        write(Level.FINE, format, args);
    }

    public void finer(String format, Object... args) {
        write(Level.FINER, format, args);
    }

    public void trace(String format, Object... args) {
        write(Level.FINEST, format, args);
    }

    public void traceEntry(String format, Object... args) {
        write(Level.FINER, format, args);
    }

    public void traceExit(String format, Object... args) {
        write(Level.FINER, format, args);
    }

    /**
     * Uses the standard throwing call, which logs at FINER.
     */
    public void throwing(String sourceClass, String sourceMethod, Throwable thrown) {
        logger.throwing(sourceClass, sourceMethod, thrown);
    }
}
