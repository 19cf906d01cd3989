/* FormatCipher: the program calls its static decoders for its hidden strings, and they return their argument unchanged. */
package unnamed;

public final class FormatCipher {

    /**
     * Returns the text unchanged, and null comes back as null.
     */
    public static String decode(String text) {
        return text;
    }
}
