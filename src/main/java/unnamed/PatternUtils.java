package unnamed;

import java.util.regex.Matcher;

/**
 * Rewrites a format pattern part by part: each part goes to the appender, and a part it leaves (null) is
 * kept as literal text, expanded or kept as it stands.
 */
public final class PatternUtils {

    private PatternUtils() {
    }

    /**
     * Each match is replaced by the appender's result or, if that is null, by the default handling
     * below. Text between matches is copied unchanged.
     */
    public static StringBuffer replaceAll(String format, MatchGroup group, MatchAppender appender) {
        StringBuffer result = new StringBuffer();
        Matcher m = group.getPattern().matcher(format);
        while (m.find()) {
            String part = m.group();
            // An empty match has nothing to replace, and charAt(0) below needs at least one
            // character.
            if (part.length() == 0) {
                continue;
            }
            String repl = appender.append(m, part, group, result);
            if (repl == null) {
                switch (part.charAt(0)) {
                    case '"':
                        // Both quotes are dropped and the inside is quoted. For example, "h:"
                        // becomes 'h':.
                        repl = quote(part.substring(1, part.length() - 1));
                        break;
                    case '\\':
                        repl = quote(part.substring(1));
                        break;
                    // An underscore part stands for one space.
                    case '_':
                        repl = " ";
                        break;
                    case '*':
                        repl = WildcardExpander.expand(part);
                        break;
                    default:
                        repl = part;
                        break;
                }
            }
            // quoteReplacement keeps $ and backslash literal instead of reading them as group
            // references.
            m.appendReplacement(result, Matcher.quoteReplacement(repl));
        }
        m.appendTail(result);
        return result;
    }

    // Literal text in the quoting of Java's date and decimal patterns: letters in apostrophes, an apostrophe doubled
    private static String quote(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Example: it's becomes 'i''t''''s'.
            if (c == '\'') {
                sb.append("''");
            } else if (c < 128 && Character.isLetter(c)) {
                sb.append('\'').append(c).append('\'');
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
