package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Formats cell values for a locale, and makes the decimal formats that the special formats use.
 */
public class DecimalFormats {

    protected final Locale locale;

    public DecimalFormats(Locale locale) {
        this.locale = locale;
    }

    // A format that reads and writes whole numbers only
    public static DecimalFormat create(String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        // Parsing stops at the decimal separator, so "3.7" reads as 3.
        format.setParseIntegerOnly(true);
        configure(format);
        return format;
    }

    // Rounds halves away from zero, as a spreadsheet shows them
    public static void configure(DecimalFormat format) {
        // HALF_UP rounds 2.5 to 3 and -2.5 to -3, where the default HALF_EVEN would give 2 and -2.
        format.setRoundingMode(RoundingMode.HALF_UP);
    }
}
