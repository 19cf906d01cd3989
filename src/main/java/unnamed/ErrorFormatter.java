package unnamed;

import java.text.MessageFormat;

/**
 * Fills the expression language's message patterns ({0}, {1}, ...) with their arguments.
 */
public final class ErrorFormatter {

    private ErrorFormatter() {
    }

    public static String format(String pattern, Object... args) {
        // Without arguments the pattern is returned as is, so its quotes and braces are left
        // unparsed.
        if (args == null || args.length == 0) {
            return pattern;
        }
        return MessageFormat.format(pattern, args);
    }
}
