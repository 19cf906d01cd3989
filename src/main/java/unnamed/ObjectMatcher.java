/*
 * Implements a matcher whose matches returns true for any item, null included, and whose
 * describeTo writes the stored message. The anything factories build one with either an empty or a
 * given description.
 */
package unnamed;

/**
 * Matches every value; describes itself with the text it was given.
 */
public class ObjectMatcher<T> extends AbstractEntry<T> {

    private final String message;

    public ObjectMatcher(String message) {
        this.message = message;
    }

    @MethodMarker
    public static Matcher5<Object> anything() {
        // The empty message makes describeTo add no text.
        return new ObjectMatcher<Object>("");
    }

    @MethodMarker
    public static Matcher5<Object> anything(String description) {
        return new ObjectMatcher<Object>(description);
    }

    public boolean matches(Object item) {
        return true;
    }

    public void describeTo(Description description) {
        description.writeText(message);
    }
}
