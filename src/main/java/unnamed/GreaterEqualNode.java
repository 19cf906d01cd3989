package unnamed;

/**
 * A node representing a greater than or equal.
 */
public final class GreaterEqualNode
        extends BooleanTypeHandler {

    /**
     * Creates a node with specified size.
     *
     * @param size the number of children.
     */
    public GreaterEqualNode(final int size) {
        super(size);
    }

    /**
     * Returns the value of this node.
     * <P>If any of the child nodes returns the empty sentinel, the empty sentinel is returned.</P>
     * <P>If both operands are the same object TRUE is returned,
     * if either of them is null FALSE is returned,
     * otherwise the result of the comparison is returned.</P>
     *
     * @param context the context map.
     * @returns the value of this node.
     */
    @Override
    public Object getProperty(final EvalContext context) throws EvalException {
        Object left = children[0].getProperty(context);
        //  If any of the child nodes returns the empty sentinel, it is returned
        if (left == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        Object right = children[1].getProperty(context);
        //  If any of the child nodes returns the empty sentinel, it is returned
        if (right == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        if (left == right) {
            return Boolean.TRUE;
        }
        if (left == null || right == null) {
            return Boolean.FALSE;
        }
        boolean result = compareValues(left, right) >= 0;
        return result ? Boolean.TRUE : Boolean.FALSE;
    }

}
