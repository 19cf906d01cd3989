package unnamed;

/**
 * A matcher made of several others, joined by an operator; the first matcher whose answer is the shortcut decides.
 */
public abstract class CombinedMatcher<T> extends AbstractEntry<T> {

    private final Iterable<Matcher5<? super T>> matchers;

    public CombinedMatcher(Iterable<Matcher5<? super T>> matchers) {
        this.matchers = matchers;
    }

    @Override
    public abstract boolean matches(Object item);

    protected boolean evaluate(Object item, boolean shortcut) {
        for (Matcher5<? super T> matcher : matchers) {
            // Stops at the first matcher that answers shortcut: false acts as "all of", true as
            // "any of".
            if (matcher.matches(item) == shortcut) {
                return shortcut;
            }
        }
        // No matchers gives !shortcut: true for "all of", false for "any of".
        return !shortcut;
    }

    public void describeWith(Description description, String operator) {
        description.writeNodes("", operator, "", matchers);
    }
}
