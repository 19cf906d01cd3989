package unnamed;

/**
 * Tells whether a character sequence holds a piece of text (the static search CharMatcher calls).
 */
public final class TextContains {

    private TextContains() {
    }

    public static boolean contains(CharSequence sequence, String text) {
        // A null sequence or a null text gives false, never an exception.
        return sequence != null && text != null && sequence.toString().indexOf(text) >= 0;
    }
}
