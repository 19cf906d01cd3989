package unnamed;

/** Host of a hidden-string decoder: the hidden strings stay hidden, each method returns its argument. */
public final class CharDecoder {

    private CharDecoder() {
    }

    /**
     * A non-String argument throws ClassCastException; null comes back as null.
     */
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeChars(Object s) {
        return (String) s;
    }
}
