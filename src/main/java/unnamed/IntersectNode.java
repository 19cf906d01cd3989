/*
 * Evaluates both children in order and returns the negation of isEqualValue on their values; a
 * sentinel from either is returned as is.
 */
package unnamed;

/** True when its two children are not equal (the parser's not-equal node). */
public final class IntersectNode extends BooleanTypeHandler {

    public IntersectNode(int id) {
        super(id);
    }

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        Object left = children[0].getProperty(context);
        if (left == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        // Skipped when the left child already gave the sentinel.
        Object right = children[1].getProperty(context);
        if (right == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        return isEqualValue(left, right) ? Boolean.FALSE : Boolean.TRUE;
    }
}
