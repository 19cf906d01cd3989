package unnamed;

/** Host of a hidden-string decoder: the hidden strings stay hidden, each method returns its argument. */
public final class StringKeys {

    private StringKeys() {
    }

    /**
     * A non-String argument throws ClassCastException; null passes through.
     */
    public static String decodeText(Object s) {
        return (String) s;
    }
}
