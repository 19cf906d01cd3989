/*
 * Evaluates the first two children in order and hands both values to Operators.difference.
 */
package unnamed;

/** The difference of its two children (the parser's minus node). */
public final class SequenceNode extends Expression {

    public SequenceNode(int id) {
        super(id);
    }

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        Object left = children[0].getProperty(context);
        if (left == EvalSentinel.SENTINEL) {
            // A sentinel from the left child is returned at once, so the right child is never
            // evaluated.
            return EvalSentinel.SENTINEL;
        }
        Object right = children[1].getProperty(context);
        if (right == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        return Operators.difference(left, right);
    }
}
