/* StringSourceB: the program calls its static decoder for its hidden strings; it returns its argument unchanged. */
package unnamed;

public final class StringSourceB {

    /**
     * Hands back the same reference it gets, null included.
     */
    public static String get(String text) {
        return text;
    }
}
