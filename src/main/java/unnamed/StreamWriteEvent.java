package unnamed;

/**
 * Handed to an {@link Acceptor} when a deferred document is written: the stream to write the document's data to,
 * the document's path and name, and how many bytes it holds.
 */
public class StreamWriteEvent {

    private final LimitedOutputStream stream;
    private final TokenList path;
    private final String name;
    private final int limit;

    /**
     * Stores the values as given; nothing here checks them for null or against each other.
     */
    public StreamWriteEvent(LimitedOutputStream stream, TokenList path, String name, int limit) {
        this.stream = stream;
        this.path = path;
        this.name = name;
        this.limit = limit;
    }
}
