package unnamed;

/**
 * An operator node that works out its value in evaluate and its type in getType. As the parser builds it, it is the
 * quotient of its two children; NegateOp overrides both for its one child.
 */
public class OperatorNode extends TreeNode4 {

    public OperatorNode(int id) {
        super(id);
    }

    public Class getType(EvalContext context) throws EvalException {
        // Always Number, whatever the children evaluate to.
        return Number.class;
    }

    public Object evaluate(EvalContext context) throws EvalException {
        // A SENTINEL from the left child is returned at once, so the right child is then never
        // evaluated.
        Object left = children[0].getProperty(context);
        if (left == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        Object right = children[1].getProperty(context);
        if (right == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        // quotient always divides in the decimal kind, whatever the operand types.
        return Operators.quotient(left, right);
    }

    @Override
    public Class getPropertyType(EvalContext context) throws EvalException {
        return getType(context);
    }

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        return evaluate(context);
    }
}
