/* BlockLabels: the program calls its static decoders for its hidden strings, and they return their argument unchanged. */
package unnamed;

public final class BlockLabels {

    /**
     * Returns the text unchanged; nothing is decoded.
     */
    public static String l(String text) {
        return text;
    }
}
