package unnamed;

import java.io.File;
import java.util.Map;

/** String helpers of {@link CommandLine}: variable expansion, quoting, joining, file separators. */
public final class CommandStrings {

    private CommandStrings() {
    }

    /**
     * Replaces each ${name} in the text by the value of name in the map (a file by its absolute path).
     * An unknown name stays as it is when lenient, else it is an error.
     */
    public static StringBuffer expandVariables(String text, Map<String, ?> variables, boolean lenient) {
        StringBuffer result = new StringBuffer();
        // Null or empty text gives an empty buffer.
        if (text == null || text.length() == 0) {
            return result;
        }
        // With no variables no "${" is looked at, so unknown names pass even when not lenient.
        if (variables == null || variables.isEmpty()) {
            return result.append(text);
        }
        int i = 0;
        int length = text.length();
        while (i < length) {
            char c = text.charAt(i);
            // end stays -1 unless "${" starts here and a "}" follows. A "${" with no closing brace
            // is copied character by character.
            int end = c == '$' && i + 1 < length && text.charAt(i + 1) == '{' ? text.indexOf('}', i + 2) : -1;
            if (end < 0) {
                result.append(c);
                i++;
                continue;
            }
            // The name runs to the first "}", so "${a${b}}" looks up "a${b"; it may also be empty.
            String name = text.substring(i + 2, end);
            Object value = variables.get(name);
            if (value != null) {
                result.append(value instanceof File ? translatePath(((File) value).getAbsolutePath()) : value.toString());
            } else if (lenient) {
                // Lenient keeps the whole "${name}", braces included.
                result.append(text, i, end + 1);
            } else {
                throw new RuntimeException(name);
            }
            i = end + 1;
        }
        return result;
    }

    public static String join(String[] strings, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strings.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(strings[i]);
        }
        return sb.toString();
    }

    /**
     * Puts an argument in quotes when it holds blanks or quotes: in single quotes when it holds double quotes,
     * else in double quotes. Quotes around it are dropped first; one with both kinds of quote can't be quoted.
     */
    public static String quote(String argument) {
        String text = argument.trim();
        // Strips every leading and trailing quote of either kind; quotes inside stay. Example: "'a
        // b'" becomes a b, then "a b" in double quotes.
        while (text.length() > 0 && (text.charAt(0) == '\'' || text.charAt(0) == '"')) {
            text = text.substring(1);
        }
        while (text.length() > 0 && (text.charAt(text.length() - 1) == '\'' || text.charAt(text.length() - 1) == '"')) {
            text = text.substring(0, text.length() - 1);
        }
        if (text.indexOf('"') >= 0) {
            if (text.indexOf('\'') >= 0) {
                throw new IllegalArgumentException(argument);
            }
            return '\'' + text + '\'';
        }
        // Only the space character counts as a blank here.
        if (text.indexOf('\'') >= 0 || text.indexOf(' ') >= 0) {
            return '"' + text + '"';
        }
        return text;
    }

    /** Turns both kinds of file separator into the platform's. */
    public static String translatePath(String path) {
        // Example: "a/b\c" becomes "a\b\c" where the separator is a backslash.
        return path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
    }
}
