package unnamed;

import java.util.Locale;

/**
 * Formats a cell value by a format pattern, in full or in its simple form.
 */
public abstract class ValueFormat {

    protected final String format;
    protected final Locale locale;

    protected ValueFormat(String format) {
        this.format = format;
        // The locale is fixed from the JVM default when this object is built; later changes to the
        // default are not seen.
        this.locale = Locale.getDefault();
    }

    public abstract void formatValue(StringBuffer buffer, Object value);

    public abstract void formatSimpleValue(StringBuffer buffer, Object value);
}
