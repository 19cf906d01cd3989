package unnamed;

/**
 * A matcher that writes why a value does not match while it matches it.
 */
public abstract class DiagnosingMatcher<T> extends AbstractEntry<T> {

    public final boolean matches(Object item) {
        // The mismatch text is discarded here; appendTo runs the same match again just to write
        // it.
        return matches(item, new NullWriter());
    }

    @Override
    public final void appendTo(Object item, Description mismatchDescription) {
        matches(item, mismatchDescription);
    }

    public abstract boolean matches(Object item, Description mismatchDescription);
}
