/*
 * Forwards each query and update of the group expression unchanged to its first child, so the
 * group supports, types, reads and writes exactly as the inner expression does.
 */
package unnamed;

/** A "${...}" expression: reads, types and writes through its one child. */
public final class GroupExpression extends TreeNode4 {
    @Override
    public boolean supports(EvalContext context) throws EvalException {
        // The children array must hold at least one node, and index 0 is the only child consulted.
        return this.children[0].supports(context);
    }

    @Override
    public Class getPropertyType(EvalContext context) throws EvalException {
        return this.children[0].getPropertyType(context);
    }

    public GroupExpression(int id) {
        super(id);
    }

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        Object value = this.children[0].getProperty(context);
        return value;
    }

    @Override
    public void setProperty(EvalContext context, Object value) throws EvalException {
        this.children[0].setProperty(context, value);
    }
}
