package unnamed;

import java.util.regex.Pattern;

/**
 * The kind of format pattern being parsed, with the expression that splits a format into its parts.
 */
public final class MatchGroup {

    // A quoted character or string, a fill or space character, a number, date or elapsed-time field, or one character
    public static final MatchGroup PATTERN = new MatchGroup(Pattern.compile(
            "\\\\.|\"([^\\\\\"]|\\\\.)*\"|_.|\\*.|@|[0?#][0?#,]*|e[-+]|m{1,5}|d{1,4}|y{2,4}|h{1,2}|s{1,2}"
            + "|am?/pm?|\\[h{1,2}\\]|\\[m{1,2}\\]|\\[s{1,2}\\]|[^;]", Pattern.CASE_INSENSITIVE));

    private final Pattern pattern;

    private MatchGroup(Pattern pattern) {
        this.pattern = pattern;
    }

    /**
     * Alternatives are tried in order, so the catch-all single character comes last; it's
     * case-insensitive, so M and m match alike.
     */
    public Pattern getPattern() {
        return pattern;
    }
}
