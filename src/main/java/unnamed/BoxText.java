/* BoxText: the program calls its static decoder for its hidden strings; it returns its argument unchanged. */
package unnamed;

public final class BoxText {

    public static String unscramble(String text) {
        // Returns the text as given.
        return text;
    }
}
