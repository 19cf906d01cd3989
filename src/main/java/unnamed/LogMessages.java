/* LogMessages: the program calls its static decoders for its hidden strings, and they return their argument unchanged. */
package unnamed;

public final class LogMessages {

    /**
     * Returns the argument unchanged, including null.
     */
    public static String decode(String text) {
        return text;
    }

    /**
     * The same as decode under another name: the argument comes back unchanged.
     */
    public static String l(String text) {
        return text;
    }
}
