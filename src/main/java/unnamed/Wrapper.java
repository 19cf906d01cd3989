/* Wrapper: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   It is also the base of the text extractors of a container document ({@link AbstractContainer}). */
package unnamed;

public abstract class Wrapper {

    /** The document the extractor reads. */
    protected AbstractContainer container;

    protected Wrapper(AbstractContainer container) {
        this.container = container;
    }

    /** An extractor over the same document as the given one. */
    protected Wrapper(Wrapper other) {
        // Shares the other extractor's container reference; the document is not copied.
        this.container = other.container;
    }

    /** An extractor of the document's metadata (its property sets). */
    public abstract Wrapper createAdapter();

    public static String decode(String text) {
        return text;
    }

    /**
     * Like decode, returns its argument unchanged.
     */
    public static String get(String text) {
        return text;
    }
}
