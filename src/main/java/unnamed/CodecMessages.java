package unnamed;

/** Host of the hidden-string decoder its callers use: returns its argument unchanged. */
public final class CodecMessages {

    private CodecMessages() {
    }

    /**
     * Returns the text exactly as given, null included.
     */
    public static String decode(String text) {
        return text;
    }
}
