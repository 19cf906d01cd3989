/*
 * Compares two expression operands as strings, case-sensitively, and yields a boolean value.
 */
package unnamed;

public final class EqualsOperator extends BinaryOperator2 {
    public Pixel evaluate(int rgb, int x, Pixel px, Pixel py) {
        String lhs;
        String rhs;
        try {
            lhs = ExpressionOps.evaluateString(px, rgb, x);
            rhs = ExpressionOps.evaluateString(py, rgb, x);
        } catch (EvalException2 ee) {
            // If either operand fails to evaluate, its error value becomes the result. When the
            // left operand fails, the right one is never evaluated.
            return ee.getErrorType();
        }
        return BooleanValue3.valueOf(lhs.equals(rhs));
    }
}
