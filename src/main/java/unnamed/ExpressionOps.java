package unnamed;

/**
 * Reads the text and integer arguments of text functions.
 */
public final class ExpressionOps {

    private ExpressionOps() {
    }

    /** Reduces an argument to one value and shows it as text. */
    public static String evaluateString(Pixel arg, int row, int column) throws EvalException2 {
        // The argument is reduced to one value for this row and column first, so only single
        // values reach the checks below.
        Pixel ve = Arithmetic.getSingleValue(arg, row, column);
        if (ve instanceof NumericValue2) {
            return ((NumericValue2) ve).getStringValue();
        }
        if (ve instanceof NumberResult) {
            return DoubleFormatter.format(((NumberResult) ve).getValue());
        }
        if (ve instanceof BooleanValue3) {
            return ((BooleanValue3) ve).asString();
        }
        // A blank value reads as the empty string.
        if (ve == BlankValue.INSTANCE) {
            return "";
        }
        // Any other value class is an IllegalArgumentException, not an EvalException2.
        throw new IllegalArgumentException("Unexpected eval class (" + ve.getClass().getName() + ")");
    }

    /** Reduces an argument to one value and converts it to an int, rounding down. */
    public static int evaluateInt(Pixel arg, int row, int column) throws EvalException2 {
        Pixel ve = Arithmetic.getSingleValue(arg, row, column);
        return Arithmetic.toInt(ve);
    }
}
