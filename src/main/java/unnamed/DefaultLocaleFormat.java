/*
 * Builds DecimalFormats bound to a locale, falling back to the JVM's current default locale.
 */
package unnamed;

import java.util.Locale;

public final class DefaultLocaleFormat extends DecimalFormats {
    public DefaultLocaleFormat() {
        this(Locale.getDefault());
    }

    public DefaultLocaleFormat(Locale locale) {
        super(locale);
    }
}
