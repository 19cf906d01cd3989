/* FormatDecoder: the program calls its static decoder for its hidden strings, and it returns its argument unchanged. */
package unnamed;

public class FormatDecoder {

    /**
     * Returns the text unchanged, and null comes back as null.
     */
    public static String decodeXor(String text) {
        return text;
    }
}
