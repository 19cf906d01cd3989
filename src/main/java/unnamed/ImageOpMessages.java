/* ImageOpMessages: the program calls its static decoder for its hidden strings, and it returns its argument unchanged. */
package unnamed;

public final class ImageOpMessages {

    /**
     * Returns exactly the text it is given.
     */
    public static String unscramble(String text) {
        return text;
    }
}
