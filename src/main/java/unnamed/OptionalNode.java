package unnamed;

/** True when its first child is less than its second; a null operand gives false (the parser's less-than node). */
public final class OptionalNode extends BooleanTypeHandler {

    public OptionalNode(int id) {
        super(id);
    }

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        // Left is checked for SENTINEL and null before the right child is evaluated, so a null
        // left skips the right.
        Object left = children[0].getProperty(context);
        if (left == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        if (left == null) {
            return Boolean.FALSE;
        }
        Object right = children[1].getProperty(context);
        if (right == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        if (right == null) {
            return Boolean.FALSE;
        }
        // Strictly less, so equal operands give false.
        return compareValues(left, right) < 0 ? Boolean.TRUE : Boolean.FALSE;
    }
}
