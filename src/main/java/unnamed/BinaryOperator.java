package unnamed;

/**
 * An arithmetic operator of two numbers: both operands are read as numbers; a result that is not
 * finite is the number error.
 */
public abstract class BinaryOperator extends BinaryOperator2 {

    public abstract double apply(double left, double right);

    @Override
    public Pixel evaluate(int row, int column, Pixel arg0, Pixel arg1) {
        double result;
        try {
            double d0 = ValueEvaluator.evaluate(arg0, row, column);
            double d1 = ValueEvaluator.evaluate(arg1, row, column);
            result = apply(d0, d1);
            // Any zero, -0.0 included, gives the shared ZERO; the finiteness check is not needed
            // for it.
            if (result == 0.0) {
                return NumberValue.ZERO;
            }
            ValueEvaluator.checkResult(result);
        } catch (EvalException2 e) {
            // A failed operand read or a non-finite result returns the exception's error value.
            return e.getErrorType();
        }
        return new NumberValue(result);
    }
}
