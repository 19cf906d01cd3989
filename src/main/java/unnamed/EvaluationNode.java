/*
 * Two-child expression node that evaluates the left child, then the right, and joins both results
 * with Operators.combine.
 */
package unnamed;

public final class EvaluationNode
extends Expression {
    public EvaluationNode(int arity) {
        super(arity);
    }

    @Override
    public Object getProperty(EvalContext evalContext) throws EvalException {
        Object left = this.children[0].getProperty(evalContext);
        // A sentinel from either child is passed straight up, and a left sentinel means the right
        // child is never evaluated.
        if (left == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        Object right = this.children[1].getProperty(evalContext);
        if (right == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        return Operators.combine(left, right);
    }
}
