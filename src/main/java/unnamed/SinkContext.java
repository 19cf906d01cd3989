package unnamed;

/**
 * The token the compiler hands to the private constructor of {@link UnsupportedSink} when another class of its nest
 * creates one: it carries nothing.
 */
final class SinkContext {

    /**
     * Private, and nothing in this class creates an instance.
     */
    private SinkContext() {
    }
}
