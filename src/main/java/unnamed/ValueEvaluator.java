package unnamed;

/**
 * Reads the numeric arguments of math functions and checks their results.
 */
public final class ValueEvaluator {

    /** The value of an optional numeric argument left out. */
    public static final Pixel DEFAULT_PIXEL = NumberValue.ZERO;

    private ValueEvaluator() {
    }

    /** Reduces an argument to one value and converts it to a finite number. */
    public static double evaluate(Pixel arg, int row, int column) throws EvalException2 {
        Pixel ve = Arithmetic.getSingleValue(arg, row, column);
        double result = Arithmetic.toDouble(ve);
        // A NaN or infinite argument becomes the number error instead of reaching the function's
        // result.
        checkValue(result);
        return result;
    }

    /** Throws the number error for NaN and infinite values. */
    public static void checkValue(double value) throws EvalException2 {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new EvalException2(ErrorValue.NUM_ERROR);
        }
    }

    /**
     * Same test as checkValue, applied to a computed result.
     */
    public static void checkResult(double value) throws EvalException2 {
        checkValue(value);
    }

    public static void validate(double value) throws EvalException2 {
        checkValue(value);
    }
}
