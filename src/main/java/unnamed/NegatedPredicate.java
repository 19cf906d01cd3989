/*
 * Wraps a Matcher5 and inverts it, so matches is true exactly when the wrapped matcher returns
 * false. negateValue first builds the inner matcher from a plain value through
 * ValueMatcher.matching.
 */
package unnamed;

import com.twelvemonkeys.io.LittleEndianDataOutputStream;

public class NegatedPredicate<T> extends AbstractEntry<T> {

    private final Matcher5<T> predicate;

    @MethodMarker
    public static <T> Matcher5<T> negateValue(final T value) {
        return negate(ValueMatcher.matching(value));
    }

    @MethodMarker
    public static <T> Matcher5<T> negate(final Matcher5<T> predicate) {
        return new NegatedPredicate<>(predicate);
    }

    public NegatedPredicate(final Matcher5<T> predicate) {
        this.predicate = predicate;
    }

    public boolean matches(final Object value) {
        return !predicate.matches(value);
    }

    public void describeTo(Description description) {
        // The description is a decoded prefix followed by the wrapped matcher, which is passed to
        // writeValue.
        description.writeText(LittleEndianDataOutputStream.l("")).writeValue(predicate);
    }
}
