package unnamed;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Writes the coordinates of a point of the plane with a number format: both coordinates in parentheses, separated by
 * a comma.
 */
public class PointFormatter {

    /**
     * Built once when the class loads, so it keeps the default locale of that moment.
     */
    private static final PointFormatter DEFAULT = new PointFormatter(defaultFormat());

    private final NumberFormat format;

    public PointFormatter(NumberFormat format) {
        this.format = format;
    }

    /** @return the formatter for the default locale, with up to ten fraction digits */
    public static PointFormatter getDefault() {
        return DEFAULT;
    }

    private static NumberFormat defaultFormat() {
        NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
        // E.g. 1/3 is written as 0.3333333333 in a locale that uses a point.
        nf.setMaximumFractionDigits(10);
        return nf;
    }

    public String format(EuclideanVector2 point) {
        StringBuilder sb = new StringBuilder();
        sb.append('(');
        sb.append(formatCoordinate(point.getX()));
        sb.append(", ");
        sb.append(formatCoordinate(point.getY()));
        sb.append(')');
        return sb.toString();
    }

    private String formatCoordinate(double value) {
        // NaN is written by String.valueOf as "NaN", not with the format's own NaN symbol.
        return Double.isNaN(value) ? String.valueOf(value) : format.format(value);
    }
}
