package unnamed;

/**
 * The text concatenation operator of formulas (&amp;): joins the text forms of both operands.
 */
public final class ConcatOperator extends BinaryOperator2 {

    public static final CoordinateSelector INSTANCE = new ConcatOperator();

    private ConcatOperator() {
    }

    /**
     * An error in either operand becomes the result, and when the left one fails the right is not
     * evaluated.
     */
    public Pixel evaluate(int row, int column, Pixel arg0, Pixel arg1) {
        String left;
        String right;
        try {
            left = ExpressionOps.evaluateString(arg0, row, column);
            right = ExpressionOps.evaluateString(arg1, row, column);
        } catch (EvalException2 e) {
            return e.getErrorType();
        }
        return new NumericValue2(left + right);
    }
}
