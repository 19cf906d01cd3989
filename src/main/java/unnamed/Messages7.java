/* Messages7: the program calls its static decoders for its hidden strings, and they return their argument unchanged. */
package unnamed;

public final class Messages7 {

    /**
     * Both methods return their argument, so null passes through.
     */
    public static String decode(String text) {
        return text;
    }

    public static String getMessage(String text) {
        return text;
    }
}
