package unnamed;

/**
 * Something that writes a description of itself to a {@link Description}.
 */
public interface SelfDescribing {

    void describeTo(Description description);
}
