package unnamed;

/**
 * A matcher that tests for a substring of a character sequence.
 */
public class SubstringMatcher extends AbstractStringMatcher {
    /**
     * Constructs the substring matcher.
     * @param substring the substring to match
     */
    public SubstringMatcher(String substring) {
        super(substring);
    }

    @Override
    public String getDisplayName() {
        return Formatter2.decode((Object) "");
    }

    /**
     * Gets a matcher that tests for a substring.
     * @param substring the substring to match
     * @return a matcher that tests for a substring
     */
    @MethodMarker
    public static Matcher5<String> ofSubstring(String substring) {
        return new SubstringMatcher(substring);
    }

    @Override
    public boolean matches(String cs) {
        return cs.indexOf(pattern) >= 0;
    }
}
