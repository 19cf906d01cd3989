/*
 * Evaluates the left child, then the right child, and combines the two values with
 * Operators.apply. If the left child yields SENTINEL, the right child is never evaluated and
 * SENTINEL is passed straight up.
 */
package unnamed;

public final class BinaryExpression extends Expression {
    @Override
    public Object getProperty(EvalContext ctx) throws EvalException {
        Object v1 = this.children[0].getProperty(ctx);
        if (v1 == EvalSentinel.SENTINEL) return EvalSentinel.SENTINEL;
        Object v2 = this.children[1].getProperty(ctx);
        if (v2 == EvalSentinel.SENTINEL) return EvalSentinel.SENTINEL;
        return Operators.apply(v1, v2);
    }

    public BinaryExpression(int operator) {
        super(operator);
    }
}
