package unnamed;

/**
 * A matcher: tells whether a value matches, describes itself, and describes why a value does not match.
 */
public interface Matcher5<T> extends SelfDescribing {

    /**
     * Takes Object, so implementations must check the item's type themselves.
     */
    boolean matches(Object item);

    void appendTo(Object item, Description mismatchDescription);

    @Deprecated
    void clear();
}
