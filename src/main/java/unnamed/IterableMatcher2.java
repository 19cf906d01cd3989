/*
 * Wraps one item matcher: isValid walks the iterable and stops at the first item that fails,
 * writeTyped repeats that walk to describe only that first failing item, and describeTo hands the
 * item matcher to the description.
 */
package unnamed;

/**
 * Matches iterables all of whose items match the given matcher.
 */
public class IterableMatcher2<T> extends TypedValueHandler<Iterable<T>> {

    private final Matcher5<? super T> matcher;

    public IterableMatcher2(Matcher5<? super T> matcher) {
        super(Iterable.class);
        this.matcher = matcher;
    }

    @MethodMarker
    public static <U> Matcher5<Iterable<U>> iterableOf(Matcher5<U> itemMatcher) {
        return new IterableMatcher2<U>(itemMatcher);
    }

    @Override
    public boolean isValid(Iterable<T> collection) {
        // An empty iterable has no items to fail, so it is valid.
        for (T t : collection) {
            if (!matcher.matches(t)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void writeTyped(Iterable<T> collection, Description mismatchDescription) {
        for (T t : collection) {
            if (!matcher.matches(t)) {
                matcher.appendTo(t, mismatchDescription);
                return;
            }
        }
    }

    public void describeTo(Description description) {
        description.accept(matcher);
    }
}
