/* EntryText: a decoder host for the hidden strings of the function table's entries; its decoders return their
   argument unchanged. */
package unnamed;

public final class EntryText {

    private EntryText() {
    }

    public static String decode(String text) {
        return text;
    }

    /**
     * The cast throws ClassCastException for any argument that is not a String, while null passes
     * through.
     */
    public static String unscramble(Object text) {
        return (String) text;
    }
}
