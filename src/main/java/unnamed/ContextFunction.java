package unnamed;

/**
 * The INDIRECT function: the cell or region named by a text, with an optional flag for the A1 style.
 * It needs the workbook of the evaluated cell to look the text up in; an {@link EvalContext2} gives
 * the evaluated cell's position only, so a text names no cell here and the result is the reference error.
 */
public final class ContextFunction {

    public static final ContextFunction INSTANCE = new ContextFunction();

    private ContextFunction() {
    }

    public Pixel evaluate(Pixel[] args, EvalContext2 ec) {
        if (args.length < 1 || args.length > 2) {
            return ErrorValue.VALUE_INVALID;
        }
        try {
            ExpressionOps.evaluateString(args[0], ec.getRow(), ec.getColumn());
            if (args.length == 2) {
                Arithmetic.toBoolean(Arithmetic.getSingleValue(args[1], ec.getRow(), ec.getColumn()), false);
            }
        } catch (EvalException2 e) {
            return e.getErrorType();
        }
        return ErrorValue.REF_INVALID;
    }
}
