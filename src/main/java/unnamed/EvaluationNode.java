package unnamed;

public final class EvaluationNode
extends Expression {
    public EvaluationNode(int arity) {
        super(arity);
    }

    @Override
    public Object getProperty(EvalContext evalContext) throws ParseFailedException {
        Object left = this.operands[0].getProperty(evalContext);
        if (left == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        Object right = this.operands[1].getProperty(evalContext);
        if (right == EvalSentinel.SENTINEL) {
            return EvalSentinel.SENTINEL;
        }
        return Operators.combine(left, right);
    }
}
