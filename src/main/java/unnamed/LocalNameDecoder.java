/* LocalNameDecoder: the program calls its static decoder for its hidden strings, and it returns its argument unchanged. */
package unnamed;

public final class LocalNameDecoder {

    /**
     * Returns its argument as given; null comes back as null.
     */
    public static String decodeString(String text) {
        return text;
    }
}
