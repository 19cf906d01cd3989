package unnamed;

/** The logical and of its two children: the second is evaluated only when the first is true. */
public final class AdditiveNode extends BooleanTypeHandler {

    public AdditiveNode(int id) {
        super(id);
    }

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        Object left = children[0].getProperty(context);
        // The sentinel passes through, and the second child is not evaluated.
        if (left == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        Boolean first = toBoolean(left);
        // A false first child is the result, and the second child is never evaluated.
        if (!first) {
            return first;
        }
        Object right = children[1].getProperty(context);
        if (right == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        return toBoolean(right);
    }
}
