/* EntryKeysAlt: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   It is also what a StreamListener is handed: a document of a container, with its directory path and name. */
package unnamed;

public class EntryKeysAlt {
    private final SegmentedInputStream stream;
    private final TokenList tokens;
    private final String label;

    /**
     * The stream, the path tokens and the document name are kept as given.
     */
    public EntryKeysAlt(SegmentedInputStream stream, TokenList tokens, String label) {
        this.stream = stream;
        this.tokens = tokens;
        this.label = label;
    }

    public SegmentedInputStream getStream() {
        return stream;
    }

    public TokenList getTokens() {
        return tokens;
    }

    public String getLabel() {
        return label;
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeText(String text) {
        return text;
    }
}
