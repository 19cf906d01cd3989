package unnamed;

/**
 * An expression that evaluates to the value of its first child.
 */
public final class ChoiceExpression extends TreeNode4 {

    public ChoiceExpression(int id) {
        super(id);
    }

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        return children[0].getProperty(context);
    }
}
