/*
 * Tests a value against a criterion text. A blank value counts as empty text, and any other value
 * must be a NumericValue2. Its string form is either matched against a wildcard pattern or
 * compared ignoring case, and the outcome goes to applyOperator.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * Criteria of a text: matches text values, ignoring case; {@code *} and {@code ?} are wildcards
 * ({@code ~} quotes them) for equality tests.
 */
public final class StringValueMatcher extends ValueMatcher2 {

    private final String value;
    private final Pattern pattern;

    public StringValueMatcher(String value, ValueScope scope) {
        super(scope);
        this.value = value;
        // Only the equality operators get a pattern. It stays null when the text has no wildcard,
        // so plain equality falls back to the case-blind comparison.
        switch (getOperator()) {
            case ValueScope.NONE:
            case ValueScope.EQ:
            case ValueScope.NE:
                pattern = getWildCardPattern(value);
                break;
            default:
                pattern = null;
        }
    }

    public boolean matches(Pixel x) {
        // A blank value matches an empty criterion under NONE and EQ, and under NE it matches a
        // non-empty one. Every other operator gives false.
        if (x == BlankValue.INSTANCE) {
            switch (getOperator()) {
                case ValueScope.NONE:
                case ValueScope.EQ:
                    return value.length() == 0;
                case ValueScope.NE:
                    return value.length() != 0;
            }
            return false;
        }
        if (!(x instanceof NumericValue2)) {
            return false;
        }
        String testedValue = ((NumericValue2) x).getStringValue();
        // When both texts are empty, the operator alone decides, before any pattern or comparison.
        if (testedValue.length() < 1 && value.length() < 1) {
            switch (getOperator()) {
                case ValueScope.NONE:
                    return true;
                case ValueScope.EQ:
                    return false;
                case ValueScope.NE:
                    return true;
            }
            return false;
        }
        if (pattern != null) {
            return applyOperator(pattern.matcher(testedValue).matches());
        }
        return applyOperator(testedValue.compareToIgnoreCase(value));
    }

    /** A case-blind pattern for a text with wildcards, or {@code null} when it has none. */
    private static Pattern getWildCardPattern(String value) {
        int len = value.length();
        StringBuilder sb = new StringBuilder(len);
        boolean hasWildCard = false;
        for (int i = 0; i < len; i++) {
            char ch = value.charAt(i);
            switch (ch) {
                // For "ab*" the loop builds a quoted a, a quoted b and .*, and that pattern
                // matches "ABC".
                case '?':
                    hasWildCard = true;
                    sb.append('.');
                    continue;
                case '*':
                    hasWildCard = true;
                    sb.append(".*");
                    continue;
                // A tilde before ? or * adds that character quoted and skips it, so "a~*" matches
                // only the literal a* in either case. It still marks the text as having a
                // wildcard, so a pattern is compiled.
                case '~':
                    if (i + 1 < len) {
                        char next = value.charAt(i + 1);
                        if (next == '?' || next == '*') {
                            hasWildCard = true;
                            sb.append(Pattern.quote(String.valueOf(next)));
                            i++;
                            continue;
                        }
                    }
                    sb.append('~');
                    continue;
            }
            // Every other character is quoted, so regex symbols such as . match literally.
            sb.append(Pattern.quote(String.valueOf(ch)));
        }
        if (hasWildCard) {
            // DOTALL lets ? and * also match line breaks.
            return Pattern.compile(sb.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        }
        return null;
    }

    @Override
    public String describe() {
        return value;
    }
}
