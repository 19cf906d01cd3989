/*
 * Evaluates its left child, then its right child, and multiplies the two results with
 * Operators.product.
 */
package unnamed;

/** The product of its two children (the parser's multiply node). */
public final class TermNode extends Expression {

    public TermNode(int id) {
        super(id);
    }

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        Object left = children[0].getProperty(context);
        // A sentinel from either side is passed up at once; when the left result is the sentinel,
        // the right child is never evaluated.
        if (left == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        Object right = children[1].getProperty(context);
        if (right == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        return Operators.product(left, right);
    }
}
