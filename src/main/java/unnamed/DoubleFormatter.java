/* DoubleFormatter: formats numbers as text for the cell and value classes. It also hosts static decoders that the
   program calls for its hidden strings; they return their argument unchanged. */
package unnamed;

public class DoubleFormatter {

    public static String format(double value) {
        // Whole finite values print without a fraction, so 3.0 gives 3. NaN fails the equality and
        // keeps its own form.
        return value == Math.rint(value) && !Double.isInfinite(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    public static String format(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }

    public static String text(String text) {
        return text;
    }
}
