/*
 * Chooses between pixel operands by evaluating a condition pixel at a position. test evaluates the
 * pixel through Arithmetic and converts the result to a boolean, treating a null conversion as
 * false. select and selectIfElse turn an evaluation error into its error pixel and substitute
 * PixelDefaults.DEFAULT for a PixelConstants.NULL branch. When the condition is false, select
 * yields BooleanValue3.FALSE.
 */
package unnamed;

public final class ConditionalOperator extends OperatorBase {

    public Pixel select(final int x, final int y, final Pixel o1, final Pixel o2) {
        boolean result;
        try {
            result = test(o1, x, y);
        } catch (EvalException2 e) {
            return e.getErrorType();
        }
        if (result) {
            return o2 == PixelConstants.NULL ? PixelDefaults.DEFAULT : o2;
        } else {
            return BooleanValue3.FALSE;
        }
    }

    /**
     * Callers pass their x and y as index and offset, in that order.
     */
    public static boolean test(final Pixel pixel, final int index, final int offset) throws EvalException2 {
        boolean result = false;
        final Pixel o3 = Arithmetic.evaluateAt(pixel, index, offset);
        final Boolean condition = Arithmetic.toBoolean(o3, false);
        if (condition != null) {
            result = condition;
        }
        return result;
    }

    public Pixel selectIfElse(final int x, final int y, final Pixel o1, final Pixel o2, final Pixel o3) {
        boolean result;
        try {
            result = test(o1, x, y);
        } catch (EvalException2 e) {
            return e.getErrorType();
        }
        if (result) {
            return o2 == PixelConstants.NULL ? PixelDefaults.DEFAULT : o2;
        } else {
            return o3 == PixelConstants.NULL ? PixelDefaults.DEFAULT : o3;
        }
    }

}
