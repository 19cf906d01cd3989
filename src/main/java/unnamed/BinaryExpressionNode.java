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
        Object left = operands[0].getProperty(ctx);

        if(left == EvalSentinel.NULL_VALUE)
        {
            return EvalSentinel.NULL_VALUE;
        }

        Object right = operands[1].getProperty(ctx);

        if(right == EvalSentinel.NULL_VALUE)
        {
            return EvalSentinel.NULL_VALUE;
        }

        return Operators.apply(left, right);
    }
}
