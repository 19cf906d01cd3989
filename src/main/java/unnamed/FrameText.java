package unnamed;

/** Host of the hidden-string decoder its callers use: returns its argument unchanged. */
public final class FrameText {

    private FrameText() {
    }

    /**
     * Returns the text unchanged, and null comes back as null.
     */
    public static String decode(String text) {
        return text;
    }
}
