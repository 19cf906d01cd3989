/*
 * Evaluates children[0] then children[1] against one EvalContext and combines the two values with
 * Operators.apply, passing EvalSentinel.SENTINEL straight through.
 */
package unnamed;

public final class BinaryExpressionNode extends Expression
{
    public BinaryExpressionNode(int id)
    {
        super(id);
    }

    @Override
    public Object getProperty(EvalContext ctx) throws EvalException
    {
        Object left = children[0].getProperty(ctx);

        if(left == EvalSentinel.SENTINEL)
        {
            return EvalSentinel.SENTINEL;
        }

        // The right child is evaluated only after a non-sentinel left value, so a sentinel on the
        // left skips the right subtree entirely.
        Object right = children[1].getProperty(ctx);

        if(right == EvalSentinel.SENTINEL)
        {
            return EvalSentinel.SENTINEL;
        }

        return Operators.apply(left, right);
    }
}
