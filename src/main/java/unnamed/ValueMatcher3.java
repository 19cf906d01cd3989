/*
 * Matches an item only when it is the same object as the stored value, using == rather than
 * equals, so an equal but distinct object does not match. of and wrap are identical factories.
 * describeTo writes the value between two text pieces.
 */
package unnamed;

public class ValueMatcher3<T> extends AbstractEntry<T> {

    private final T value;

    @MethodMarker
    public static <T> Matcher5<T> of(T value) {
        return new ValueMatcher3<>(value);
    }

    public ValueMatcher3(T value) {
        this.value = value;
    }

    public boolean matches(Object item) {
        return item == this.value;
    }

    public void describeTo(Description description) {
        description.writeText(MatcherText.decode("")).writeValue(this.value).writeText(jj2000.j2k.aUx.l(""));
    }

    @MethodMarker
    public static <T> Matcher5<T> wrap(T value) {
        return new ValueMatcher3<>(value);
    }
}
