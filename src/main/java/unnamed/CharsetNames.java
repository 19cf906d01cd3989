package unnamed;

/** Host of the decoder the bean adapter registry calls for its hidden strings: gives its argument unchanged. */
public final class CharsetNames {

    /**
     * Returns the text exactly as given, null included.
     */
    public static String decode(String text) {
        return text;
    }
}
