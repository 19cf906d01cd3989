package unnamed;

/**
 * A matcher of strings against a pattern string; the subclass says how they must relate.
 */
public abstract class AbstractStringMatcher extends TypedValueHandler<String> {

    protected final String pattern;

    protected AbstractStringMatcher(String pattern) {
        super(String.class);
        this.pattern = pattern;
    }

    public abstract String getDisplayName();

    public abstract boolean matches(String item);

    @Override
    public boolean isValid(String item) {
        return matches(item);
    }

    public void describeTo(Description description) {
        // The output is the display name followed by the pattern.
        description.writeText(getDisplayName()).writeValue(pattern);
    }
}
