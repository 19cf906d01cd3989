package unnamed;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Fills an expression-language message pattern ({0}, {1}, ...) with its arguments in the locale of the evaluation
 * context (the default locale when the context has none).
 */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    public static String format(EvalSentinel context, String pattern, Object[] args) {
        // A null context and a context without a locale both fall back to MessageFormat's default
        // locale.
        Locale locale = context != null ? context.getLocale() : null;
        MessageFormat format = locale != null ? new MessageFormat(pattern, locale) : new MessageFormat(pattern);
        // Placeholders without a matching argument stay in the output as written.
        return format.format(args);
    }
}
