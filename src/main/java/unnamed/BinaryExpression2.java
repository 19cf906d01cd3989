package unnamed;

public final class BinaryExpression2 extends BooleanTypeHandler {
    @Override
    public Object evaluate(EvalContext context) throws EvalException {
        Object left = this.operands[0].evaluate(context);
        if (left == EvalSentinel.UNDEFINED) {
            return EvalSentinel.UNDEFINED;
        }
        Object right = this.operands[1].evaluate(context);
        if (right == EvalSentinel.UNDEFINED) {
            return EvalSentinel.UNDEFINED;
        }
        return evaluateBinary(left, right);
    }

    public BinaryExpression2(int opcode) {
        super(opcode);
    }
}
