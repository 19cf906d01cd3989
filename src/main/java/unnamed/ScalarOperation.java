/*
 * Evaluates both operands as numbers at the given position, combines them with applyOperation and
 * returns the checked result as a NumberValue. Any EvalException2 raised on the way becomes its
 * error value instead of propagating.
 */
package unnamed;

/** Performs a scalar operation on two values */
public abstract class ScalarOperation extends BinaryOperator2 {

    public abstract double applyOperation(double a, double b) throws EvalException2;

    @Override
    public Pixel evaluate(final int x, final int y, final Pixel c1, final Pixel c2) {
        double result = 0;
        try {
            final double a = ValueEvaluator.evaluate(c1, x, y);
            final double b = ValueEvaluator.evaluate(c2, x, y);
            result = applyOperation(a, b);
            ValueEvaluator.checkResult(result);
        } catch (final EvalException2 e) {
            return e.getErrorType();
        }

        return new NumberValue(result);
    }
}
