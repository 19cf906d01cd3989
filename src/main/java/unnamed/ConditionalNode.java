package unnamed;

/**
 * A node representing a conditional of the form: (condition) ? x : y
 */
public final class ConditionalNode extends TreeNode4 {

    /**
     * Creates a node with specified size.
     *
     * @param size the number of children.
     */
    public ConditionalNode(final int size) {
        super(size);
    }

    /**
     * Returns the class of the value of this node, or null if the value is null.
     *
     * @param context the context map.
     * @returns the class of the value of this node.
     */
    @Override
    public Class getPropertyType(final EvalContext context) throws EvalException {
        final Object result = getProperty(context);
        return result != null ? result.getClass() : null;
    }

    /**
     * Returns the value of this node.
     * <P>
     * The first expression is evalated and converted to a boolean, then
     * based on the resulting boolean, the second or third expression is returned.
     * Note that only the "chosen" expression is evaluated, and when the expressions
     * are evaluated they are not converted to anything.
     * </P>
     *
     * @param context the context map.
     * @returns the value of this node.
     */
    @Override
    public Object getProperty(final EvalContext context)
            throws EvalException {
        // retrieve test expression
        Object result = children[0].getProperty(context);
        // check for the empty sentinel
        if (result == EvalSentinel.SENTINEL) {
            return result;
        }
        // convert to boolean and select
        int select = toBoolean(result) ? 1 : 2;
        return children[select].getProperty(context);
    }

}
