/* InsetMessages: the program calls its static decoder for its hidden strings, and it returns its argument unchanged. */
package unnamed;

public final class InsetMessages {

    /**
     * Returns text unchanged, null included.
     */
    public static String l(String text) {
        return text;
    }
}
