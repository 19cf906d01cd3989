package unnamed;

import java.text.Format;
import java.text.NumberFormat;

/**
 * Shared formats.
 */
public final class Formatters {

    /** Formats numbers in the default locale's style. */
    public static final Format DEFAULT = NumberFormat.getNumberInstance();
}
