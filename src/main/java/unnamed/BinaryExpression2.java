/*
 * Evaluates an equality test over two child expressions, yielding Boolean.TRUE or Boolean.FALSE
 * from isEqualValue, and returns EvalSentinel.SENTINEL unchanged when either child produces it.
 */
package unnamed;

public final class BinaryExpression2 extends BooleanTypeHandler {
    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        Object left = this.children[0].getProperty(context);
        if (left == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        // The right child is evaluated only once the left is known not to be the sentinel, so a
        // sentinel on the left skips it entirely.
        Object right = this.children[1].getProperty(context);
        if (right == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        return evaluateBinary(left, right);
    }

    private static Boolean evaluateBinary(Object left, Object right) throws EvalException {
        return isEqualValue(left, right) ? Boolean.TRUE : Boolean.FALSE;
    }

    public BinaryExpression2(int opcode) {
        super(opcode);
    }
}
