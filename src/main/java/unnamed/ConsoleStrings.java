package unnamed;

/** Host of a hidden-string decoder: the hidden strings stay hidden, each method returns its argument. */
public final class ConsoleStrings {

    private ConsoleStrings() {
    }

    /**
     * The argument must be a String or null, else ClassCastException.
     */
    public static String decode(Object s) {
        return (String) s;
    }
}
