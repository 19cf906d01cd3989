/*
 * Shared operator instances for formula arithmetic, each mapping two numeric operands to a result;
 * DIVIDE adds a zero-divisor check before the common evaluation.
 */
package unnamed;

/**
 * The arithmetic operators of formulas (+, -, *, /, ^): both operands are read as numbers.
 */
public final class ArithmeticOps {

    public static final CoordinateSelector ADD = new BinaryOperator() {
        @Override
        public double apply(double left, double right) {
            return left + right;
        }
    };

    /** Division: a zero divisor gives the division error. */
    public static final CoordinateSelector DIVIDE = new BinaryOperator() {
        @Override
        public double apply(double left, double right) {
            return left / right;
        }

        @Override
        public Pixel evaluate(int row, int column, Pixel arg0, Pixel arg1) {
            // Both operands are read first. If reading either throws, its error value is returned,
            // and the left operand's error wins. Only after that does a zero right operand give
            // DIV_ZERO instead of an infinite result.
            try {
                ValueEvaluator.evaluate(arg0, row, column);
                if (ValueEvaluator.evaluate(arg1, row, column) == 0.0) {
                    return ErrorValue.DIV_ZERO;
                }
            } catch (EvalException2 e) {
                return e.getErrorType();
            }
            return super.evaluate(row, column, arg0, arg1);
        }
    };

    public static final CoordinateSelector MULTIPLY = new MultiplyOperator();

    public static final CoordinateSelector POWER = new PowerOperator();

    public static final CoordinateSelector SUBTRACT = new SubtractOperator();

    private ArithmeticOps() {
    }
}
