package unnamed;

public abstract class ExpressionEvaluator2 extends Descriptor {
	public abstract Object evaluate(EvalSentinel ctx, Object[] args);
	public abstract MethodSignature evaluateType(EvalSentinel ctx);
}
