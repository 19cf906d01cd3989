package unnamed;

/**
 * The percent operator of formulas (X%): the operand read as a number, divided by 100.
 */
public final class PercentOperator extends UnaryOperatorBase {

    public static final CoordinateSelector INSTANCE = new PercentOperator();

    private PercentOperator() {
    }

    public Pixel evaluate(int row, int column, Pixel arg) {
        double d;
        try {
            d = Arithmetic.asDouble(Arithmetic.getSingleValue(arg, row, column));
        } catch (EvalException2 e) {
            // A non-number operand yields its error value instead of throwing.
            return e.getErrorType();
        }
        // Zero, and -0.0 as well, returns the shared ZERO. Any other value is divided, so 50
        // becomes 0.5.
        if (d == 0.0) {
            return NumberValue.ZERO;
        }
        return new NumberValue(d / 100);
    }
}
