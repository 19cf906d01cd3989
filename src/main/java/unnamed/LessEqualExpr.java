package unnamed;

public final class LessEqualExpr extends BooleanTypeHandler
{
	public LessEqualExpr(int line)
	{
		super(line);
	}

	@Override
	public Object evaluate(EvalContext env)
			throws EvalException
	{
		Object lhs = operands[0].evaluate(env);
		if (lhs == EvalSentinel.NONE) {
			return EvalSentinel.NONE;
		}
		Object rhs = operands[1].evaluate(env);
		if (rhs == EvalSentinel.NONE) {
			return EvalSentinel.NONE;
		}

		if (lhs == rhs) {
			return Boolean.TRUE;
		}
		if ((lhs == null) || (rhs == null)) {
			return Boolean.FALSE;
		}
		return compareValues(lhs, rhs) <= 0 ? 
				Boolean.TRUE : 
					Boolean.FALSE;
	}
}
