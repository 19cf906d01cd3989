/*
 * Converts an indexed operand to text and passes the text to the subclass's evaluate; if
 * conversion fails, the exception's error value is returned instead.
 */
package unnamed;

public abstract class ExpressionEvaluator extends UnaryOperatorBase {

    public Pixel evaluate(int index, int text, Pixel result) {
        String evaluated;
        try {
            evaluated = ExpressionOps.evaluateString(result, index, text);
        } catch (EvalException2 e) {
            return e.getErrorType();
        }
        return evaluate(evaluated);
    }

    public abstract Pixel evaluate(String str);
}
