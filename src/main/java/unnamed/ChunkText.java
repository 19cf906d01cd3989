/* ChunkText: the program calls its static decoders for its hidden strings, and they return their argument unchanged. */
package unnamed;

public final class ChunkText {

    /**
     * Returns the text exactly as given, null included.
     */
    public static String unscramble(String text) {
        return text;
    }
}
