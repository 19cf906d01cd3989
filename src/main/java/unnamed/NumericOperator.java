/*
 * Base for unary predicates. evaluate reduces its argument to a value at (j, k), applies the
 * subclass's matches test and wraps the answer as a BooleanValue3. The static fields hold one
 * shared instance of each concrete filter.
 */
package unnamed;

public abstract class NumericOperator
        extends UnaryOperatorBase {
    public static final CoordinateSelector negateOp = new NegateFilter();
    public static final CoordinateSelector convertOp = new ConvertFilter();
    public static final CoordinateSelector floorOp = new FloorFilter();
    public static final CoordinateSelector ceilOp = new CeilFilter();
    public static final CoordinateSelector identityOp = new TypeFilter();
    public static final CoordinateSelector roundOp = new RoundFilter();
    public static final CoordinateSelector unaryOp = new NonNumericFilter();
    public static final CoordinateSelector absOp = new TypeMatcher();

    public abstract boolean matches(Pixel value);

    /**
     * An evaluation error is not returned. Its error value goes through matches like any other
     * value, so each subclass decides whether errors match.
     */
    public Pixel evaluate(int j, int k, Pixel arg) {
        Pixel ev;
        try {
            ev = Arithmetic.evaluateArgument(arg, j, k);
        } catch (EvalException2 e) {
            ev = e.getErrorType();
        }
        return BooleanValue3.valueOf(this.matches(ev));
    }
}
