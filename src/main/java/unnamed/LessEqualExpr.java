/*
 * Evaluates its two children left then right and returns Boolean.TRUE when the left value compares
 * less than or equal to the right.
 */
package unnamed;

public final class LessEqualExpr extends BooleanTypeHandler
{
	public LessEqualExpr(int line)
	{
		super(line);
	}

	@Override
	public Object getProperty(EvalContext env)
			throws EvalException
	{
		Object lhs = children[0].getProperty(env);
		// A SENTINEL from either child is passed straight up; when the left child yields it, the
		// right child is never evaluated.
		if (lhs == EvalSentinel.SENTINEL) {
			return EvalSentinel.SENTINEL;
		}
		Object rhs = children[1].getProperty(env);
		if (rhs == EvalSentinel.SENTINEL) {
			return EvalSentinel.SENTINEL;
		}

		// Identical references, including both null, count as equal, while a single null gives
		// FALSE.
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
