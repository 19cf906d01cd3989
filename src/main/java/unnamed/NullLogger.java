package unnamed;

/**
 * The logger used by default: it writes nothing.
 */
public class NullLogger extends Logger {
    public void setPrefix(String prefix) {
    }

    public boolean isLoggable(int level) {
        return false;
    }

    public void log(int level, Object message) {
    }

    public void log(int level, Object message, Throwable throwable) {
    }
}
