package unnamed;

/** The logical negation of its child (the parser's not node). */
public final class PrefixNode extends BooleanTypeHandler {

    public PrefixNode(int id) {
        super(id);
    }

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        Object value = children[0].getProperty(context);
        // The sentinel is passed on, not negated.
        if (value == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        // The result is always a Boolean, whatever type the child returned.
        return toBoolean(value) ? Boolean.FALSE : Boolean.TRUE;
    }
}
