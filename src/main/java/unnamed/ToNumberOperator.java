/*
 * Singleton operator that evaluates its argument and returns a NumericValue2 as is. It converts
 * anything else to a double in a new NumberValue and returns the error value of any
 * EvalException2.
 */
package unnamed;

public final class ToNumberOperator
        extends UnaryOperatorBase {
    public static final CoordinateSelector INSTANCE = new ToNumberOperator();

    public Pixel evaluate(int j, int k, Pixel arg) {
        Pixel ev;
        double dv;
        try {
            ev = Arithmetic.evaluateArgument(arg, j, k);
            if (ev instanceof NumericValue2) {
                return ev;
            }
            dv = Arithmetic.toDouble(ev);
        } catch (EvalException2 e) {
            return e.getErrorType();
        }
        return new NumberValue(dv);
    }

    private ToNumberOperator() {
    }
}
