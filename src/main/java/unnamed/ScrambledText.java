package unnamed;

/** Host of the hidden-string decoder its callers use: returns its argument unchanged. */
public final class ScrambledText {

    /**
     * No instances: the class only hosts the static decoder.
     */
    private ScrambledText() {
    }

    public static String unscramble(String text) {
        return text;
    }
}
