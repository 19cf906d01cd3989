package unnamed;

/**
 * An object that can be adapted to other types ({@link #getAdapter(Class)}); the class also hosts a
 * hidden-string decoder: the hidden strings stay hidden, each static method returns its argument.
 */
public abstract class StatusTexts {

    /** Returns this object adapted to the given type, or null when it has no such adapter. */
    public abstract <T> T getAdapter(Class<T> type);

    /**
     * Each of these casts its argument, so a non-String throws ClassCastException and null passes
     * through.
     */
    public static String decode(Object s) {
        return (String) s;
    }

    public static String l(Object s) {
        return (String) s;
    }

    public static String text(Object s) {
        return (String) s;
    }
}
