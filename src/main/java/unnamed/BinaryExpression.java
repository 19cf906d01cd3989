package unnamed;

public final class BinaryExpression extends Expression {
    @Override
    public Object evaluate(EvalContext ctx) throws EvalException {
        Object v1 = this.operands[0].evaluate(ctx);
        if (v1 == EvalSentinel.UNDEFINED) return EvalSentinel.UNDEFINED;
        Object v2 = this.operands[1].evaluate(ctx);
        if (v2 == EvalSentinel.UNDEFINED) return EvalSentinel.UNDEFINED;
        return Operators.apply(v1, v2);
    }

    public BinaryExpression(int operator) {
        super(operator);
    }
}
